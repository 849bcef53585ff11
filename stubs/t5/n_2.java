// Stand-in for a coroutines-library class (minified, package t5); only the members this project calls.
package t5;

public class n_2 {
    public n_2(Throwable cause, boolean handled) {
    }
}
