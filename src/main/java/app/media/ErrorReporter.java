package app.media;

import channel.ResultCallback;

import java.util.concurrent.ExecutorService;

/**
 * Posted to the main thread to report a failure to the callback.
 */
public final class ErrorReporter implements Runnable {
    public final int kind;
    public final ResultCallback result;
    public final Exception exception;

    public ErrorReporter(ResultCallback result, Exception exception, int kind) {
        this.kind = kind;
        this.result = result;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 both go through TranscodeHelper.deliverError. Other kinds report
        // "save_failed" directly.
        switch (this.kind) {
            case 0:
                ResultCallback callback = this.result;
                Exception exc = this.exception;
                ExecutorService executorService = TranscodeHelper.executor;
                TranscodeHelper.deliverError(callback, exc);
                return;
            case 1:
                ResultCallback callback2 = this.result;
                Exception exc2 = this.exception;
                ExecutorService executorService2 = TranscodeHelper.executor;
                TranscodeHelper.deliverError(callback2, exc2);
                return;
            default:
                ResultCallback callback3 = this.result;
                Exception exc3 = this.exception;
                // Only the exception's simple class name is sent as the message, not its own
                // message. Details are null.
                callback3.error("save_failed", exc3.getClass().getSimpleName(), null);
                return;
        }
    }
}
