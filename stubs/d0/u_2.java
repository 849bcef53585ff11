// Stand-in for a class of the media transformer library (a device-codec library; minified, package d0); only the members this project calls.
package d0;

public class u_2 {
    public v_2 c;

    public u_2(v_2 provider) {
    }
}
