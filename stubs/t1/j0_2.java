// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class j0_2 {
    public String b;
    public String c;

    public c1.e_2 a() {
        return null;
    }
}
