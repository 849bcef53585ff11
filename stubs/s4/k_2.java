// Stand-in for the Flutter fragment (host program): the flag that says whether it registers plug-ins itself.
package s4;

public class k_2 extends android.app.Fragment {
    public final j_2 p = new j_2();
}
