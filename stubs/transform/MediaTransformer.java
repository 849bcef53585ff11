// Stand-in for the media transformer library's transformer, under the name the cancel path uses (t1.m0_2 is the same class
// under its minified name); only the members this project calls.
package transform;

public class MediaTransformer {
    public android.os.Looper looper;
    /** The running export, null when none runs. */
    public TransformTask task;
    public ProgressReporter progressReporter;

    public void reset() {
    }

    /** 2 (progress available) with the percent while an export runs, else 0 (not started). */
    public int getProgress(progress.ProgressValue progress) {
        if (task == null) {
            return 0;
        }
        progress.percent = task.percent;
        return 2;
    }

    public boolean isActive() {
        return false;
    }
}
