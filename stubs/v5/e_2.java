// Stand-in for the data store's coroutine channel constants (minified, package v5); only the members this project calls.
package v5;

public class e_2 {
    public static int b;
    public static Q2.e_2 k;
    public static Object m;
    public static Object n;
    public static Object o;
}
