// Stand-in for the media transformer library's transformer, under the name the cancel path uses; only the members this project calls.
package transform;

public class MediaTransformer {
    public android.os.Looper looper;
    public TransformTask task;
    public ProgressReporter progressReporter;

    public void reset() {
    }

    public int getProgress(progress.ProgressValue progress) {
        return 0;
    }

    public boolean isActive() {
        return false;
    }
}
