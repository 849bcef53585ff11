/*
 * Drives the app_lock channel through full activity lifecycles. backgroundClock reports whether
 * the app went to the background since the last read, and whether the return came from the app's
 * own picker result. The back button either moves a locked app's task to the back or finishes the
 * activity. State lives in static SharingState fields, so each test resets them before it builds
 * its activity.
 */
package net.galvotia.samlingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.platform.SharingState;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private Dart dart;

    @Before
    public void start() {
        // Each test has a new Application, so the once-per-process registration is allowed again.
        SharingState.callbacksRegistered = false;
        // stopped is static too, and is cleared so that one test's final stop does not carry into
        // the next.
        SharingState.stopped = false;
        dart = new Dart();
        // Reading the clock once here takes up any stamp left from setup, so later reads reflect
        // only the test's own trips.
        clock();
    }

    private Map<?, ?> clock() {
        return (Map<?, ?>) dart.call("app_lock", "backgroundClock", null);
    }

    /**
     * Pauses and stops the activity, runs whileAway while it is stopped, then restarts it, as a
     * trip to another app would.
     */
    private void leaveAndComeBack(Runnable whileAway) {
        dart.controller.pause().stop();
        whileAway.run();
        dart.controller.restart().start().resume();
    }

    @Test
    public void aTripToTheBackgroundIsStampedOnceAndAPickerReturnIsToldApart() {
        dart.call("app_lock", "setEnabled", Map.of("enabled", true));
        leaveAndComeBack(() -> { });
        Map<?, ?> first = clock();
        assertEquals(true, first.get("sawBackground"));
        assertEquals(false, first.get("fromOwnPicker"));
        assertTrue((Long) first.get("backgroundAt") <= (Long) first.get("now"));
        // The read takes up the stamp: a second read without another trip reports no background
        // and has no backgroundAt key.
        Map<?, ?> second = clock();
        assertEquals(false, second.get("sawBackground"));
        assertFalse(second.containsKey("backgroundAt"));

        // Request code 222 is the one openFiles uses in LocaleAndPickerTest, so a result arriving
        // while away marks the return as coming from the app's own picker, not as a background
        // trip.
        leaveAndComeBack(() -> dart.activity.onActivityResult(222, Activity.RESULT_OK, null));
        Map<?, ?> picker = clock();
        assertEquals(true, picker.get("fromOwnPicker"));
        assertEquals(false, picker.get("sawBackground"));
    }

    @Test
    public void aLockedAppGoesToTheBackOnBackAndAnUnlockedOneCloses() {
        dart.call("app_lock", "setEnabled", Map.of("enabled", true));
        dart.call("app_lock", "setLocked", Map.of("locked", true));
        dart.activity.onBackPressed();
        assertTrue(shadowOf(dart.activity).isTaskMovedToBack());
        assertFalse(dart.activity.isFinishing());

        dart.call("app_lock", "setLocked", Map.of("locked", false));
        dart.activity.onBackPressed();
        assertTrue(dart.activity.isFinishing());
    }

    @Test
    public void missingFlagsCountAsFalseAndEnablingAloneDoesNotHoldBack() {
        dart.call("app_lock", "setEnabled", Map.of("enabled", true));
        // An empty map counts as enabled false, so the trip below is not stamped.
        dart.call("app_lock", "setEnabled", Map.of());
        assertFalse(SharingState.enabled);
        leaveAndComeBack(() -> { });
        assertEquals(false, clock().get("sawBackground"));

        dart.call("app_lock", "setLocked", Map.of("locked", true));
        // setLocked answers null; with the flag missing the app counts as unlocked, which is why
        // back below finishes the activity even though locking is enabled.
        assertNull(dart.call("app_lock", "setLocked", Map.of()));
        dart.call("app_lock", "setEnabled", Map.of("enabled", true));
        dart.activity.onBackPressed();
        assertFalse(shadowOf(dart.activity).isTaskMovedToBack());
        assertTrue(dart.activity.isFinishing());
    }
}
