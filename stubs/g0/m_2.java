// Stand-in for a class of the media player library (minified, package g0); only the members this project calls.
package g0;

public class m_2 {
    public int a;

    public m_2(int a) {
    }
}
