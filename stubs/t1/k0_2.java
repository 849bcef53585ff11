// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class k0_2 {
    public Object a;
    public String b;
    public String c;
    public j0_2 d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public f0.n_2 i;
    public Object j;
    public Object k;
    public t_2 l;
    public X_2 m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;

    public k0_2(android.content.Context context) {
        i = new f0.n_2();
    }
}
