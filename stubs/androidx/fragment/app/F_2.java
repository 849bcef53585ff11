// Stand-in for a class of the fragment library (androidx.fragment.app, minified); only the members this project calls.
package androidx.fragment.app;

public class F_2 {
    public Object getEnterTransitionCallback() {
        return null;
    }
}
