// Stand-in for a class of the fragment library (androidx.fragment.app, minified); only the members this project calls.
package androidx.fragment.app;

public class e_2 {
    public f_2 c;
}
