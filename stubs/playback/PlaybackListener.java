// Stand-in for a listener of the media player library (playback); only the members this project calls.
package playback;

import common.PlaybackError;

public interface PlaybackListener {
    void onError(PlaybackError error);

    void onStatus(int kind, long value);
}
