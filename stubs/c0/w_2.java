// Stand-in for a class of the media transformer library (a device-codec library; minified, package c0); only the members this project calls.
package c0;

public class w_2 {
    public w_2(v_2 builder) {
    }

    public v_2 a() {
        return null;
    }
}
