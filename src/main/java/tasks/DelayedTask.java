package tasks;

import app.media.PendingCallback;
import app.media.VideoTranscoder;
import progress.ProgressValue;

/** A task posted with a delay; kind selects what it does with first and second. */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DelayedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 1: every 200 ms until the job completes, hands the export's progress (0 to 1) to the job's errorHandler. */
    @Override
    public void run() {
        PendingCallback job = (PendingCallback) first;
        ProgressValue progress = new ProgressValue(0);
        if (job.transformer.getProgress(progress) == 2) {
            job.errorHandler.invoke(progress.percent / 100.0);
        }
        ((VideoTranscoder) second).handler.postDelayed(this, 200L);
    }
}
