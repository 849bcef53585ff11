// Stand-in for a class of the media player library (playback); only the members this project calls.
package playback;

public class SinkHost {
    public PlaybackListener listener;
}
