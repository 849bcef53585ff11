// Stand-in for a class of the transport-scheduling library (minified, package n2); only the members this project calls.
package n2;

public class h_2 implements o2.c_2 {
    public void j(Object section) {
    }
}
