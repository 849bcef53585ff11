// Stand-in for a class of the media transformer library (a device-codec library; minified, package j0); only the members this project calls.
package j0;

public class i0_2 implements P {
    public static i0_2 g(int width, int height, int layout) {
        return null;
    }
}
