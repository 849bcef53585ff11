// Stand-in for a class of the emoji-font library (minified, package L4); only the members this project calls.
package L4;

public class u_2 {
    public Object a;
}
