// Stand-in for a class of the media transformer library (minified, package t1); only the members this project calls.
package t1;

public class m_2 {
    public R2.T_2 b;
    public c0.g0_2 c;
    public F_2 d;
    public int f;

    public m_2 a() {
        return null;
    }

    public m_2 b() {
        return null;
    }

    public void c(java.util.List sequences) {
    }
}
