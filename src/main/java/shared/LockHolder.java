/*
 * Drives one platform lock from a pair of flags. update creates the lock on the first call where
 * both flags are true, then acquires it on a true pair and releases it on any other pair. Kind 14
 * gives a partial wake lock and any other kind gives a high-performance Wi-Fi lock. update is
 * synchronized on the holder, and other code that touches heldLock, such as a delayed release,
 * locks the same object.
 */
package shared;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

// Holds a Wi-Fi lock (kind 13) or a partial wake lock (kind 14), created on the first acquire.
public final class LockHolder {
    public final Context context;
    public final int kind;
    /**
     * Passed to setReferenceCounted; when true, every acquire needs its own release.
     */
    public final boolean referenceCounted;
    /**
     * Null until the first update with both flags set; this class only assigns it while it is
     * null.
     */
    public Object heldLock;

    public LockHolder(Context context, int kind, boolean referenceCounted) {
        this.context = context;
        this.kind = kind;
        this.referenceCounted = referenceCounted;
    }

    // Acquires the lock when both flags are set and releases it otherwise.
    public synchronized void update(boolean first, boolean second) {
        boolean hold = first && second;
        if (heldLock == null) {
            // No lock exists and none is wanted, so there is nothing to release.
            if (!hold) return;
            if (kind == 14) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock w = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "app:WakeLock");
                w.setReferenceCounted(referenceCounted);
                heldLock = w;
            } else {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // With no Wi-Fi service the lock stays null, so a later update tries again.
                if (wm == null) return;
                WifiManager.WifiLock w = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "app:WifiLock");
                w.setReferenceCounted(referenceCounted);
                heldLock = w;
            }
        }
        if (heldLock instanceof WifiManager.WifiLock w) {
            if (hold) w.acquire(); else w.release();
        } else {
            // Anything that is not a WifiLock is the wake lock built above.
            PowerManager.WakeLock w = (PowerManager.WakeLock) heldLock;
            if (hold) w.acquire(); else w.release();
        }
    }
}
