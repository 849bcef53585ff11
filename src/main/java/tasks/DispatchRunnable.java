package tasks;

import app.render.ActionRunner;
import app.render.WebDataCleaner;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/** Main-thread steps of clearing web data: kind 7 is the watchdog, kind 8 counts one finished deletion. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 7) {
            // The clear did not finish in time: its queue is drained as failure.
            ((WebDataCleaner) first).drainCallbacks((ArrayList) second, false);
        } else if (--((Ref.IntRef) first).element == 0) {
            // The last outstanding deletion finished.
            ((ActionRunner) second).invoke();
        }
    }
}
