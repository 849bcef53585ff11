// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class z_2 {
    public final c0.D_2 a;
    public d0.v_2 g;

    public z_2(y_2 builder) {
        a = builder.a;
        g = builder.g;
    }

    public y_2 a() {
        return null;
    }
}
