// Stand-in for a class of the fragment library (androidx.fragment.app, minified); only the members this project calls.
package androidx.fragment.app;

public class m_2 {
    public v0_2 f;
    public boolean o;
}
