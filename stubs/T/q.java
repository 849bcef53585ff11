// Stand-in for a class of the emoji-font library (minified, package T); only the members this project calls.
package T;

public class q {
    public p_2 a;
}
