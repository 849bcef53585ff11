// Stand-in for a class of the fragment library (androidx.fragment.app, minified); only the members this project calls.
package androidx.fragment.app;

public class B0_2 {
    public F_2 c;

    public void c(e_2 effect) {
    }
}
