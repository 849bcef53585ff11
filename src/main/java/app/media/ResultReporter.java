/*
 * Posts a fixed outcome to a ResultCallback: kind 0 reports the error "encode_failed", which is
 * used as both code and message with null details, and any other kind reports the success value
 * "saved".
 */
package app.media;

import channel.ResultCallback;

public final class ResultReporter implements Runnable {
    public final int kind;
    public final ResultCallback result;

    public ResultReporter(ResultCallback result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.result.error("encode_failed", "encode_failed", null);
                return;
            default:
                this.result.success("saved");
                return;
        }
    }
}
