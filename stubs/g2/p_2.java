// Stand-in for a class of the transport-scheduling library (minified, package g2); only the members this project calls.
package g2;

public class p_2 {
    public Object q_2;
    public Object r;
}
