// Stand-in for a class of the media transformer library (minified, package t1; a composition and its builder in one); only the members this project calls.
package t1;

public class m_2 {
    public R2.T_2 b;
    public c0.g0_2 c;
    public F_2 d;
    public int f;

    public m_2 a() {
        m_2 copy = new m_2();
        copy.b = b;
        copy.c = c;
        copy.d = d;
        copy.f = f;
        return copy;
    }

    public m_2 b() {
        return a();
    }

    public void c(java.util.List sequences) {
        b = R2.T_2.k(sequences);
    }
}
