// Stand-in for a class of a library (minified, package w0); only the members this project calls.
package w0;

public class f_2 {
    public g_2 q;
}
