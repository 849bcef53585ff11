// Stand-in for a class of the media player library (player); only the members this project calls.
package player;

import common.PlaybackTimeline;

public class CompositeTimeline extends PlaybackTimeline {
    public PlaybackTimeline[] children;
}
