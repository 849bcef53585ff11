// Stand-in for a class of the media player library (playback error); only the members this project calls.
package common;

public class PlaybackError extends Exception {
    public int code;

    public static PlaybackError wrap(Exception cause, long timestamp) {
        return null;
    }
}
