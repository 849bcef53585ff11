// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class y_2 {
    public c0.D_2 a;
    public long d;
    public int e;
    public F_2 f;
    public d0.v_2 g;
    public boolean h;
}
