// Stand-in for a class of the media player library (player); only the members this project calls.
package player;

import common.PeriodInfo;

import java.util.List;

public class PlayerCore {
    public int pendingAcks;
    public int pendingReason;
    public boolean hasPendingUpdate;
    public int maskedIndex;
    public long maskedPosition;
    public PlayerState state;
    public List<?> holders;
    public PeriodInfo scratchPeriod;

    public int currentIndex() {
        return 0;
    }

    public void applyState(PlayerState state, int kind, boolean positionChanged, int reason, long position, int index) {
    }

    public void changePlayback(int reason, boolean playWhenReady) {
    }

    public void release() {
    }
}
