// Stand-in for a class of a collections library (minified, package R2); only the members this project calls.
package R2;

public class r0_2 extends T_2 {
    public static r0_2 s;

    public Object get(int index) {
        return null;
    }

    public int size() {
        return 0;
    }
}
