// Stand-in for a class of the media player library (playback metrics); only the members this project calls.
package metrics;

import android.media.metrics.PlaybackSession;

public class MetricsReporter {
    public PlaybackSession session;
}
