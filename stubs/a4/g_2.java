// Stand-in for a function reference of the audio recorder plug-in (minified, package a4); only the members this project calls.
package a4;

public class g_2 {
    public g_2(int arity, k_2 receiver, Class owner, String name, String signature, int flags, int extra) {
    }
}
