// Stand-in for a class of the media transformer library (a device-codec library; minified, package c0); only the members this project calls.
package c0;

public class z_2 {
    public z_2(y_2 builder) {
    }
}
