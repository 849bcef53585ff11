package handlers;

import android.content.Context;
import app.codec.MethodCall;
import app.event.EventSink;
import app.media.CallbackLambda;
import app.media.Clip;
import app.media.MetadataTask;
import app.media.MultiImageTask;
import app.media.PendingCallback;
import app.media.PlatformTask;
import app.media.TaskRunnable;
import app.media.TranscodeHelper;
import app.media.VideoTranscoder;
import channel.ResultCallback;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;

/**
 * Kind 1 answers the video channel: first is the context, second the channel that progress goes
 * back on. Kind 2 only keeps the accelerometer's stream handler (first) with its channel (second).
 */
public final class HandlerPair implements MethodChannel.MethodCallHandler, EventSink {
    public final int kind;
    public final Object first;
    public final Object second;

    public HandlerPair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void send(String method, Object arguments, MethodChannel.Result callback) {
        ((D4.p_2) second).a(method, arguments, callback);
    }

    /**
     * transcode {path, jobId?, startMs?, endMs?, readLocation?, resample?}, cancel {jobId}, thumbnail {path, timeMs?},
     * frames {path, count, size}. A path with no file answers file_not_found.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Context context = (Context) first;
        ResultCallback callback = (ResultCallback) result;
        String path = call.argument("path");
        String jobId = call.argument("jobId");
        switch (call.method) {
            case "cancel":
                PendingCallback pending = jobId == null ? null : TranscodeHelper.pendingJobs.get(jobId);
                if (pending != null) {
                    new TaskRunnable(0, pending).run();
                }
                result.success(pending != null);
                return;
            case "transcode":
            case "thumbnail":
            case "frames":
                if (path == null || !new File(path).isFile()) {
                    result.error("file_not_found", "no file at the given path", null);
                    return;
                }
                break;
            default:
                result.notImplemented();
                return;
        }
        if (call.method.equals("thumbnail")) {
            TranscodeHelper.executor.execute(new PlatformTask(path, context, call, callback, 1));
        } else if (call.method.equals("frames")) {
            TranscodeHelper.executor.execute(new MultiImageTask(intArgument(call, "count"), path, intArgument(call, "size"), context, callback));
        } else {
            // Progress goes out only for a job with an id; the job answers once, through CallbackLambda 1.
            VideoTranscoder transcoder = new VideoTranscoder(context);
            String output = TranscodeHelper.createOutputFile(context, "mp4").getPath();
            PendingCallback job = new PendingCallback(transcoder, output, jobId == null ? null : new CallbackLambda(0, this, jobId), new CallbackLambda(1, callback, jobId));
            if (jobId != null) {
                TranscodeHelper.pendingJobs.put(jobId, job);
            }
            if (Boolean.FALSE.equals(call.argument("resample"))) {
                // At the source's size, without clip or location.
                TranscodeHelper.mainHandler.post(new PlatformTask(transcoder, job, path, output, 2));
            } else {
                Clip clip = new Clip(TranscodeHelper.toLong(call.argument("startMs")), TranscodeHelper.toLong(call.argument("endMs")));
                TranscodeHelper.executor.execute(new MetadataTask(Boolean.TRUE.equals(call.argument("readLocation")), path, transcoder, job, output, clip));
            }
        }
    }

    private static int intArgument(MethodCall call, String key) {
        Long value = TranscodeHelper.toLong(call.argument(key));
        return value == null ? 0 : value.intValue();
    }
}
