// Stand-in for a listener of the media player library (playback); only the members this project calls.
package playback;

public interface FailureListener {
    void onFailure(int code);
}
