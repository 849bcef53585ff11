/*
 * Tracks one transcode request up to delivery: the output path, the caller's callback, a timeout
 * task tied to the host's handler and, once attached, the transformer. complete hands a result to
 * the callback at most once.
 */
package app.media;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import V4.g_2;
import tasks.DelayedTask;
import transform.MediaTransformer;

public final class PendingCallback {
    public final VideoTranscoder host;
    public final String path;
    public final Function1 errorHandler;
    public final Lambda callback;
    public double deadline;
    public boolean finished;
    public boolean running;
    public final DelayedTask timeoutTask;
    public MediaTransformer transformer;

    public PendingCallback(VideoTranscoder host, String path, CallbackLambda errorHandler, Function1 callback) {
        this.host = host;
        this.path = path;
        this.errorHandler = errorHandler;
        this.callback = (Lambda) callback;
        // The deadline starts at -1.0.
        this.deadline = -1.0;
        this.timeoutTask = new DelayedTask(1, this, host);
    }

    public final void complete(Object result) {
        // The finished flag makes delivery one-shot, so later calls, such as a listener report
        // after a cancel, are ignored.
        if (!this.finished) {
            this.finished = true;
            // The timeout task is removed from the handler before delivery, so a queued timeout is
            // dropped once a result exists.
            this.host.handler.removeCallbacks(this.timeoutTask);
            ((Function1) this.callback).invoke(new g_2(result));
        }
    }
}
