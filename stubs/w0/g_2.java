// Stand-in for a class of a library (minified, package w0); only the members this project calls.
package w0;

public class g_2 {
    public Object p;
}
