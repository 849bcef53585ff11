// Stand-in for a minified helper class (package J5); only the members this project calls.
package J5;

public class a_2 {
    public static app.media.Size S(int width, int height) {
        return null;
    }
}
