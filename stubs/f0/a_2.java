// Stand-in for a class of the media player library (minified, package f0); only the members this project calls.
package f0;

public class a_2 {
    public static void s(String tag, String message, Throwable error) {
    }
}
