/*
 * Tests WifiLockGuard on a paused background looper. In mode 0 it holds a Wi-Fi lock and in mode 1
 * a wake lock. setEnabled posts the change to the background looper only when the app is in the
 * foreground and the value changes. A check on the main looper releases the lock 1000 ms after
 * disabling if the background update has not run by then.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiManager;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shared.LockHolder;

@RunWith(RobolectricTestRunner.class)
public class WifiLockGuardTest {
    /**
     * One handler thread serves every guard made in a test; guard() starts it on first use.
     */
    private final HandlerThread thread = new HandlerThread("lock");
    private Looper background;

    private WifiLockGuard guard(int mode) {
        if (background == null) {
            thread.start();
            background = thread.getLooper();
            // Paused, so posted work runs only when runBackground idles the looper, and the tests
            // can see the state before and after.
            shadowOf(background).pause();
        }
        WifiLockGuard guard = new WifiLockGuard(RuntimeEnvironment.getApplication(), background, new HandlerFactory(), mode);
        // Set to true because the background test shows that nothing is posted while the app is
        // not in the foreground.
        guard.appForeground = true;
        return guard;
    }

    private static boolean held(WifiLockGuard guard) {
        Object lock = ((LockHolder) guard.lockHolder).heldLock;
        // A lock counts as held only when it exists and reports isHeld.
        return lock instanceof WifiManager.WifiLock w ? w.isHeld() : lock != null && ((PowerManager.WakeLock) lock).isHeld();
    }

    private void runBackground() {
        shadowOf(background).idle();
    }

    @After
    public void stop() {
        if (background != null) {
            // The looper is returned to normal running before the thread quits.
            shadowOf(background).unPause();
            thread.quit();
        }
    }

    @Test
    public void enablingHoldsTheLockAndDisablingReleasesItInEachMode() {
        for (int mode = 0; mode < 2; mode++) {
            WifiLockGuard guard = guard(mode);
            guard.setEnabled(true);
            // Nothing is held until the background looper runs the posted update.
            assertFalse(held(guard));
            runBackground();
            assertTrue(held(guard));
            assertEquals(mode == 0, ((LockHolder) guard.lockHolder).heldLock instanceof WifiManager.WifiLock);
            guard.setEnabled(true);
            // Setting the same value again leaves the background queue empty.
            assertTrue("a repeated value posts nothing", shadowOf(background).isIdle());
            guard.setEnabled(false);
            runBackground();
            assertFalse(held(guard));
            guard.setEnabled(true);
            runBackground();
            // The update cleared its flag, so the check on the main handler leaves the new lock alone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertTrue(held(guard));
        }
    }

    @Test
    public void inTheBackgroundTheValueIsOnlyKept() {
        WifiLockGuard guard = guard(0);
        guard.appForeground = false;
        guard.setEnabled(true);
        // The value is recorded in lire even though neither looper received any work.
        assertTrue(guard.lire);
        assertTrue(shadowOf(background).isIdle());
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(held(guard));
    }

    @Test
    public void theMainHandlerReleasesTheLockWhenTheBackgroundUpdateIsLate() {
        for (int mode = 0; mode < 2; mode++) {
            WifiLockGuard guard = guard(mode);
            guard.setEnabled(true);
            runBackground();
            assertTrue(held(guard));
            guard.setEnabled(false);
            // At 999 ms the lock is still held, and one more millisecond releases it, so the check
            // fires exactly 1000 ms after disabling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
            assertTrue(held(guard));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertFalse(held(guard));
            // The late background update then finds the lock already released, and it stays
            // released.
            runBackground();
            assertFalse(held(guard));
        }
    }
}
