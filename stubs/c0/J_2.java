// Stand-in for a class of the media transformer library (a device-codec library; minified, package c0); only the members this project calls.
package c0;

public class J_2 {
    public static String n(String mimeType) {
        return mimeType;
    }

    public static boolean m(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean i(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    /** The track type: 1 audio, 2 video, -1 unknown. */
    public static int h(String mimeType) {
        return i(mimeType) ? 1 : m(mimeType) ? 2 : -1;
    }
}
