/*
 * Holds a lock wrapper and two handlers, one on the looper passed in and one on the main looper,
 * and turns changes of the lire flag into update tasks posted to the first handler. setEnabled
 * records the new flag and posts an update only while appForeground is set; mode 0 takes the
 * acquireLock path, and any other mode takes releaseLock. When both flags passed in are true, a
 * plain update task is posted. Otherwise a shared AtomicBoolean links a guarded update task with a
 * timeout task that the main handler runs one second later.
 */
package app.engine;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks whether a lock should be held and hands each change to a background handler.
 * The mode picks the kind of lock and the update path.
 */
public final class WifiLockGuard {

    /**
     * Fixed at construction: the constructor treats 1 apart from other values, while setEnabled
     * treats 0 apart from other values.
     */
    public final int mode;

    public final HandlerWrapper backgroundHandler;
    public final HandlerWrapper mainHandler;
    public final Object lockHolder;

    /**
     * Last value given to setEnabled; repeated calls with the same value post nothing.
     */
    public boolean lire;
    /**
     * While this is false, setEnabled only records the flag and posts nothing.
     */
    public boolean appForeground;

    public WifiLockGuard(Context ctx, Looper mainLooper, HandlerFactory factory, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1 -> {
                // The two branches differ only in the integer given to LockHolder, and both create
                // their handlers the same way.
                this.lockHolder = new shared.LockHolder(ctx.getApplicationContext(), 14, false);
                this.backgroundHandler = factory.createHandler(mainLooper, null);
                this.mainHandler       = factory.createHandler(Looper.getMainLooper(), null);
            }
            default -> {
                this.lockHolder = new shared.LockHolder(ctx.getApplicationContext(), 13, false);
                this.backgroundHandler = factory.createHandler(mainLooper, null);
                this.mainHandler       = factory.createHandler(Looper.getMainLooper(), null);
            }
        }
    }

    public final void setEnabled(boolean enabled) {
        switch (mode) {
            case 0 -> {
                if (this.lire != enabled) {
                    this.lire = enabled;
                    if (appForeground) {
                        // Passes true as the first argument, so the direct path is taken exactly
                        // when lire has just become true.
                        acquireLock(true, lire);
                    }
                }
            }
            default -> {
                if (this.lire != enabled) {
                    this.lire = enabled;
                    if (appForeground) {
                        releaseLock(true, lire);
                    }
                }
            }
        }
    }

    /**
     * The first parameter shadows the lire field; the method reads only its arguments.
     */
    public void acquireLock(boolean lire, boolean eth0Up) {
        if (lire && eth0Up) {
            backgroundHandler.post(new LockUpdateTask(this, lire, eth0Up, 0));
            return;
        }
        // Cleared by the background update; the delayed task on the main handler checks it.
        final AtomicBoolean sandPile = new AtomicBoolean(true);
        // The timeout is posted before the update task, and both hold the same flag object.
        source.DeferredTask timeout = new source.DeferredTask(27, this, sandPile);
        // The main handler runs the timeout task 1000 ms after this post, whatever the update task
        // has done by then.
        mainHandler.handler.postDelayed(timeout, 1000L);
        backgroundHandler.post(new GuardedLockUpdateTask(this, sandPile, lire, eth0Up, 0));
    }

    public void releaseLock(boolean lire, boolean eth0Up) {
        if (lire && eth0Up) {
            backgroundHandler.post(new LockUpdateTask(this, lire, eth0Up, 1));
            return;
        }
        // Same pattern as acquireLock; only the task kinds and the last argument to the update
        // tasks differ.
        final AtomicBoolean sandPile = new AtomicBoolean(true);
        source.DeferredTask timeout = new source.DeferredTask(29, this, sandPile);
        mainHandler.handler.postDelayed(timeout, 1000L);
        backgroundHandler.post(new GuardedLockUpdateTask(this, sandPile, lire, eth0Up, 1));
    }
}
