// Stand-in for a class of the media transformer library (a device-codec library; minified, package d0); only the members this project calls.
package d0;

public class v_2 {
    public static v_2 a;
}
