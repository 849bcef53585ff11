package app.platform;

import android.app.Activity;
import applock.OnBackCallback;
import java.util.Set;

/**
 * The app lock's state. MainActivity stamps each stop; when the app comes back, the lifecycle
 * callbacks turn the stamp into a trip to the background, or, after a result for one of the app's
 * own pickers, into a return from that picker. backgroundClock reads and resets them.
 */
public final class SharingState {
    /** Request codes of the app's own pickers (the document picker's three). */
    public static final Set<Integer> requestCodes = Set.of(221, 222, 223);
    public static boolean enabled;
    public static boolean callbacksRegistered;
    public static boolean stopped;
    public static Long stoppedAt;
    public static boolean returnedFromExternal;
    public static boolean sawBackground;
    public static boolean fromOwnPicker;
    public static Long backgroundStamp;
    public static OnBackCallback backCallback;

    private SharingState() {
    }

    /** Hands the activity to the back callback, which setLocked turns on while the app is locked. */
    public static void update(Activity activity) {
        if (backCallback != null) {
            backCallback.activity = activity;
        }
    }

    /** Called when an activity resumes: a stop since the last resume is read as one trip away. */
    public static void resumed() {
        if (!stopped) {
            return;
        }
        if (returnedFromExternal) {
            fromOwnPicker = true;
        } else if (enabled) {
            sawBackground = true;
            backgroundStamp = stoppedAt;
        }
        stopped = false;
        stoppedAt = null;
    }
}
