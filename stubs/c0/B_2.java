// Stand-in for a class of the media transformer library (a device-codec library; minified, package c0); only the members this project calls.
package c0;

public class B_2 {
    public static B_2 a;
}
