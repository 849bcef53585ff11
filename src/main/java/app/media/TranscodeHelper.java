/*
 * Shared static state and helpers for transcode jobs. It holds one background executor, a
 * main-thread handler and a map of pending callbacks keyed by job id, and it turns a job outcome
 * into either a success map or an error on a ResultCallback.
 */
package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import channel.ResultCallback;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TranscodeHelper {
    /**
     * The executor has a single thread, so submitted tasks run one at a time in the order they
     * were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keeps insertion order; CallbackLambda kind 1 removes an entry just before its result is
     * delivered.
     */
    public static final LinkedHashMap<String, PendingCallback> pendingJobs = new LinkedHashMap<>();

    public static final void deliverResult(ResultCallback resultCallback, Object result) {
        // A null from this call marks success, and only then is result cast to MediaOutput;
        // otherwise the extracted error goes to deliverError.
        Throwable error = V4.g_2.a(result);
        if (error == null) {
            MediaOutput mediaOutput = (MediaOutput) result;
            // Duration is cast to int; size stays a long, so outputs over 2 GB keep their size.
            Map map = MapsKt.hashMapOf(new Pair("path", mediaOutput.path), new Pair("width", mediaOutput.width), new Pair("height", mediaOutput.height), new Pair("durationMs", Integer.valueOf((int) mediaOutput.durationMs)), new Pair("sizeBytes", Long.valueOf(mediaOutput.sizeBytes)));
            Coordinates coordinates = mediaOutput.location;
            // The latitude and longitude keys appear only when a location was found.
            if (coordinates != null) {
                map.put("latitude", Double.valueOf(coordinates.latitude));
                map.put("longitude", Double.valueOf(coordinates.longitude));
            }
            resultCallback.success(map);
            return;
        }
        deliverError(resultCallback, error);
    }

    public static void deliverError(ResultCallback resultCallback, Throwable error) {
        if (error instanceof TranscodeException) {
            resultCallback.error(((TranscodeException) error).code, error.getMessage(), null);
            return;
        }
        String message = error.getMessage();
        // Errors other than TranscodeException get a fixed code, and toString stands in for the
        // message when the message is null.
        resultCallback.error("transcode_failed", message == null ? error.toString() : message, null);
    }

    public static File createOutputFile(Context context, String extension) {
        // Each call uses a fresh random UUID, so names stay distinct; extension mp4 gives
        // video_<uuid>.mp4.
        return new File(context.getCacheDir(), "video_" + UUID.randomUUID() + "." + extension);
    }

    public static final Long toLong(Object value) {
        Number number;
        if (value instanceof Number) {
            number = (Number) value;
        } else {
            number = null;
        }
        if (number != null) {
            // Fractions are truncated, so 2.9 gives 2; non-numbers, including null, give null.
            return Long.valueOf(number.longValue());
        }
        return null;
    }
}
