// Stand-in for a class of the media transformer library (a device-codec library; minified, package c0); only the members this project calls.
package c0;

public class A_2 {
    public final android.net.Uri a;
    public long e;

    public A_2(android.net.Uri uri, String mimeType, Object drm, java.util.List streamKeys, R2.r0_2 subtitles, long imageDurationMs) {
        a = uri;
        e = imageDurationMs;
    }
}
