// Stand-in for a class of a library (minified, package x2: argument checks); only the members this project calls.
package x2;

public class t_2 {
    public static void d(String value, String message) {
    }
}
