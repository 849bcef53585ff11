// Stand-in for a class of the media transformer library (a device-codec library; minified, package c0); only the members this project calls.
package c0;

public class J_2 {
    public static String n(String mimeType) {
        return null;
    }

    public static boolean m(String mimeType) {
        return false;
    }

    public static boolean i(String mimeType) {
        return false;
    }

    public static int h(String mimeType) {
        return 0;
    }
}
