// Stand-in for a class of the media transformer library (minified, package p1); only the members this project calls.
package p1;

public class f_2 {
    public int m;
    public Object n;
    public Object q;
    public String f;
    public String l;

    public void h() {
    }

    public t1.Q_2 a() {
        return null;
    }
}
