// Stand-in for a coroutines-library class (minified, package t5); only the members this project calls.
package t5;

public class U_2 {
    public void F(Object state) {
    }
}
