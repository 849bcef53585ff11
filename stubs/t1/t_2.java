// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class t_2 {
    public s0_2 q;

    public t_2(android.content.Context context) {
    }

    public t_2(t_2 settings) {
    }
}
