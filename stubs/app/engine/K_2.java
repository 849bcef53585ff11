// Stand-in for a minified helper class of the media library (time units); only the members this project calls.
package app.engine;

public class K_2 {
    public static long N(long ms) {
        return 0;
    }
}
