// Stand-in for a class of the media transformer library (a device-codec library; minified, package c0); only the members this project calls.
package c0;

public class D_2 {
    public final A_2 b;

    public D_2(String id, x_2 clipping, A_2 local, z_2 live, G_2 metadata, B_2 request) {
        b = local;
    }
}
