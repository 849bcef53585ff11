// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class z_2 {
    public d0.v_2 g;

    public z_2(y_2 builder) {
    }

    public y_2 a() {
        return null;
    }
}
