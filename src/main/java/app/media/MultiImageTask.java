/*
 * Background job that extracts count frames from one input into freshly created JPEG output files.
 * It first creates all of the output paths, then passes them with size to MediaUtils.extract. The
 * resulting frames go back through TranscodeHelper.mainHandler as ReportRunnable kind 4, and any
 * exception goes back as ErrorReporter kind 0.
 */
package app.media;

import channel.ResultCallback;
import dispatch.ReportRunnable;
import mediautil.MediaUtils;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class MultiImageTask implements Runnable {
    public final int count;
    public final String inputPath;
    public final int size;
    public final Context context;
    public final ResultCallback result;

    public MultiImageTask(int count, String inputPath, int size, Context context, ResultCallback result) {
        this.count = count;
        this.inputPath = inputPath;
        this.size = size;
        this.context = context;
        this.result = result;
    }

    @Override
    public final void run() {
        int count = this.count;
        String inputPath = this.inputPath;
        int size = this.size;
        Context context = this.context;
        ResultCallback result = this.result;
        Handler handler = TranscodeHelper.mainHandler;
        try {
            // The list is pre-sized to count; a count of zero passes an empty path list to
            // extract.
            ArrayList outputPaths = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                outputPaths.add(TranscodeHelper.createOutputFile(context, "jpg").getPath());
            }
            ArrayList frames = MediaUtils.extract(inputPath, outputPaths, size);
            // Results are posted rather than delivered here, so the callback runs on the main
            // handler's thread and not on this worker.
            handler.post(new ReportRunnable(4, result, frames));
            return;
        } catch (Exception e) {
            handler.post(new ErrorReporter(result, e, 0));
            return;
        }
    }
}
