// Stand-in for a class of a library (minified, package G0); only the members this project calls.
package G0;

public class P {
    public P(Object item, Object value) {
    }
}
