// Stand-in for a class of the audio recorder plug-in (minified, package a4); only the members this project calls.
package a4;

public class k_2 {
    public i4.h_2 h;

    public static void a(k_2 plugin, J4.c_2 completer, Throwable error) {
    }
}
