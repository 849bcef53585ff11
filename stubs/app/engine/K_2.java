// Stand-in for a minified helper class of the media library (time units); only the members this project calls.
package app.engine;

public class K_2 {
    /** Milliseconds to microseconds; the unset time (C.TIME_UNSET) stays unset. */
    public static long N(long ms) {
        return ms == -9223372036854775807L ? ms : ms * 1000;
    }
}
