// Stand-in for a library class (minified, package J3); only the members this project calls.
package J3;

public class C_2 {
    public Object r;
}
