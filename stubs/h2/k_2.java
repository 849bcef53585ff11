// Stand-in for a class of the transport-scheduling library (minified, package h2); only the members this project calls.
package h2;

public class k_2 {
    public f_2 a(String name) {
        return null;
    }
}
