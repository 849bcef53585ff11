// Stand-in for a class of the audio recorder plug-in (minified, package j4); only the members this project calls.
package j4;

public class m_2 {
    public m_2(h4.c_2 config, a4.g_2 onEvent) {
    }

    public void c(Object first, Throwable failure, Object second) {
    }
}
