// Stand-in for a class of the data store library (minified, package O); only the members this project calls.
package O;

public class J_2 {
    public void invoke(Throwable cause) {
    }
}
