package app.engine;

import java.util.concurrent.atomic.AtomicBoolean;

import shared.LockHolder;

// Applies a lock update on the background handler, then clears the flag so the timeout on the
// main handler does nothing. The kind (0 or 1) is the guard's path.
public final class GuardedLockUpdateTask implements Runnable {
    public final WifiLockGuard guard;
    public final AtomicBoolean pending;
    public final boolean first;
    public final boolean second;

    public GuardedLockUpdateTask(WifiLockGuard guard, AtomicBoolean pending, boolean first, boolean second, int kind) {
        this.guard = guard;
        this.pending = pending;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((LockHolder) guard.lockHolder).update(first, second);
        pending.set(false);
    }
}
