// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class s0_2 {
    public s0_2(int bitrate, int bitrateMode, int profile, int level, float iFrameInterval, int operatingRate, int priority, long repeatFrameUs, int a, int b, int c) {
    }
}
