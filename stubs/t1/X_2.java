// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class X_2 {
    public X_2(Object metadataProvider) {
    }

    /** The sample MIME types the muxer writes for a track type (1 audio, 2 video). */
    public R2.T_2 a(int trackType) {
        return R2.T_2.k(trackType == 1 ? java.util.List.of("audio/mp4a-latm") : java.util.List.of("video/avc", "video/hevc"));
    }
}
