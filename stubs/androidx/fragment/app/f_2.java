// Stand-in for a class of the fragment library (androidx.fragment.app, minified); only the members this project calls.
package androidx.fragment.app;

public class f_2 {
    public B0_2 a;
}
