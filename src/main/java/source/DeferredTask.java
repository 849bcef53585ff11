package source;

import android.os.PowerManager;

import app.engine.TaskDispatcher;
import app.engine.WifiLockGuard;

import java.util.concurrent.atomic.AtomicBoolean;

import shared.LockHolder;

// Runs a deferred action picked by kind: 27 (Wi-Fi lock) and 29 (wake lock) release the guard's
// lock when the background update has not cleared the flag in time.
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        LockHolder holder = (LockHolder) ((WifiLockGuard) target).lockHolder;
        switch (kind) {
            case 27 -> new TaskDispatcher(0, holder, argument).run();
            case 29 -> {
                synchronized (holder) {
                    if (((AtomicBoolean) argument).get() && holder.heldLock != null) {
                        ((PowerManager.WakeLock) holder.heldLock).release();
                    }
                }
            }
        }
    }
}
