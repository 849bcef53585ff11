// Stand-in for a class of the media transformer library (a device-codec library; minified, package k4); only the members this project calls.
package k4;

public class a_2 {
    public Object p;
    public Object q;

    public a_2(Object[] items) {
    }

    public a_2(java.util.List items) {
    }

    public a_2(R2.Y_2 trackTypes) {
    }
}
