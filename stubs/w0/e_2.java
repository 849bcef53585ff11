// Stand-in for a class of a library (minified, package w0); only the members this project calls.
package w0;

public class e_2 {
    public F_2 t() {
        return null;
    }

    public int j() {
        return 0;
    }
}
