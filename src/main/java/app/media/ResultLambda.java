/*
 * Kotlin one-argument function whose kind decides how its single argument is reported to the
 * callback, always returning Unit.
 */
package app.media;

import channel.ResultCallback;
import dispatch.ReportRunnable;
import app.platform.BackgroundExecutor;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultLambda extends Lambda implements Function1 {
    public final int kind;
    public final ResultCallback callback;

    public ResultLambda(ResultCallback callback, int kind) {
        // Arity 1 matches Function1.
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        final int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ResultCallback callback = this.callback;
        switch (kind) {
            case 0:
                // Kind 0 reads field o of its argument and passes it to
                // TranscodeHelper.deliverResult directly, without posting.
                Object value = ((V4.g_2) obj).o;
                TranscodeHelper.deliverResult(callback, value);
                break;
            case 1:
                // The map can be null when geocoding found no address; it is posted to the main
                // thread unchanged.
                final Map map = (Map) obj;
                BackgroundExecutor.mainHandler.post(new ReportRunnable(15, callback, map));
                break;
            default:
                final String reason = (String) obj;
                // Any kind above 1 treats the argument as a failure reason string.
                BackgroundExecutor.mainHandler.post(new ReportRunnable(16, callback, reason));
                break;
        }
        return unit;
    }
}
