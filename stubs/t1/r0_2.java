// Stand-in for a class of the media transformer library (minified, package t1); only the members this project calls.
package t1;

public class r0_2 {
    public l0_2 e;
    public g2.p_2 d;
}
