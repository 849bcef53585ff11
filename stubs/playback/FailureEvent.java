// Stand-in for a class of the media player library (playback); only the members this project calls.
package playback;

import common.PlaybackError;

public class FailureEvent {
    public PlaybackError origin;
}
