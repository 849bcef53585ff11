// Stand-in for a class of the media player library (minified, package k0); only the members this project calls.
package k0;

public class y_2 implements c0.S_2 {
    public Object v() {
        return null;
    }
}
