// Stand-in for a class of the media transformer library (a device-codec library; minified, package c0); only the members this project calls.
package c0;

public class G_2 {
    public static G_2 B;
}
