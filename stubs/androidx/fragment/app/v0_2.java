// Stand-in for a class of the fragment library (androidx.fragment.app, minified); only the members this project calls.
package androidx.fragment.app;

import android.view.ViewGroup;

public class v0_2 {
    public void c(ViewGroup container, Object transition) {
    }
}
