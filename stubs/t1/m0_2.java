// Stand-in for a class of the media transformer library (minified, package t1); only the members this project calls.
package t1;

public class m0_2 extends transform.MediaTransformer {
    public p1.f_2 q;
    public int x;
    public Object t;
    public Object s;
    public m_2 u;
    public String w;
    public Object k;
    public Object p;
    public f0.n_2 g;
    public E_2 y;
    public android.os.Looper l;
    public long e;
    public Object z;
    public m_2 v;

    public m0_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o) {
    }

    public boolean b() {
        return false;
    }

    public int d(g0.m_2 progress) {
        return 0;
    }

    public boolean e() {
        return false;
    }

    public void f() {
    }

    public void g(m_2 composition, b0_2 muxer, Object listener, long offset) {
    }
}
