// Stand-in for a class of the media player library (timeline); only the members this project calls.
package common;

public class PlaybackTimeline {
    public boolean isEmpty() {
        return false;
    }

    public void fillPeriod(Object key, PeriodInfo period) {
    }
}
