// Stand-in for a class of the audio recorder plug-in (minified, package i4); only the members this project calls.
package i4;

public class h_2 {
    public c_2 e;

    public static void c(h_2 controller, c_2 session, boolean cancel, Throwable cause, Object then, int mask) {
    }

    public J3.C_2 a;
}
