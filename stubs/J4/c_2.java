// Stand-in for a class of the audio recorder plug-in (minified, package J4); only the members this project calls.
package J4;

public class c_2 {
    public void a(Object value) {
    }
}
