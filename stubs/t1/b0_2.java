// Stand-in for a class of the media transformer library (minified, package t1; the muxer wrapper writing to a path); only the members this project calls.
package t1;

public class b0_2 {
    public final String a;

    public b0_2(Object path, Object first, Object second, int flags, Object extra) {
        a = (String) path;
    }
}
