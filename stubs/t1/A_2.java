// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class A_2 {
    public R2.T_2 a;
    public R2.Y_2 b;
    public boolean c;
    public boolean d;

    public A_2(k4.a_2 builder) {
        a = ((R2.Q_2) builder.p).g();
        b = (R2.Y_2) builder.q;
    }
}
