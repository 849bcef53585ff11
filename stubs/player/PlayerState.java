// Stand-in for a class of the media player library (player); only the members this project calls.
package player;

import common.PlaybackTimeline;

import source.PeriodId;

public class PlayerState {
    public PlaybackTimeline timeline;
    public PeriodId periodId;
    public long requestedPosition;
    public long currentPosition;
}
