package app.engine;

import shared.LockHolder;

// Applies a lock update on the background handler. The kind (0 or 1) is the guard's path; the
// holder already knows which lock it holds.
public final class LockUpdateTask implements Runnable {
    public final WifiLockGuard guard;
    public final boolean first;
    public final boolean second;

    public LockUpdateTask(WifiLockGuard guard, boolean first, boolean second, int kind) {
        this.guard = guard;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((LockHolder) guard.lockHolder).update(first, second);
    }
}
