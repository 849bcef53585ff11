/*
 * Reports a failure to a ResultCallback when it runs; it is posted to the main handler by
 * background tasks.
 */
package app.media;

import channel.ResultCallback;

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
        // Kinds 0 and 1 both hand the exception to TranscodeHelper.deliverError.
        switch (this.kind) {
            case 0:
                TranscodeHelper.deliverError(this.result, this.exception);
                return;
            case 1:
                TranscodeHelper.deliverError(this.result, this.exception);
                return;
            default:
                // Any other kind, such as the 2 used for gallery saves, reports "save_failed" with
                // the exception's simple class name as the message.
                this.result.error("save_failed", this.exception.getClass().getSimpleName(), null);
                return;
        }
    }
}
