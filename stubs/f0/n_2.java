// Stand-in for a class of the media player library (minified, package f0); only the members this project calls.
package f0;

public class n_2 {
    public void a(Object listener) {
    }

    public void e(int event, Object action) {
    }
}
