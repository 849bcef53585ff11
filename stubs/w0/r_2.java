// Stand-in for a class of a library (minified, package w0); only the members this project calls.
package w0;

public class r_2 {
    public m_2 r;
    public boolean J;

    public void h() {
    }
}
