// Stand-in for a class of the media transformer library (minified, package t1); only the members this project calls.
package t1;

public class l0_2 {
    public Object o;
}
