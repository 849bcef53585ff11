package picker;

import java.util.Arrays;

/** Answers the reply of a picker call (kind 4 one document, 5 several, 6 a folder): [value] or [code, message, details]. */
public final class PickerReply {
    public final B0.c_2 reply;
    public final int kind;

    public PickerReply(B0.c_2 reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public void success(Object value) {
        reply.a(Arrays.asList(value));
    }

    public void error(Throwable error) {
        reply.a(Arrays.asList(error.getClass().getSimpleName(), error.toString(), android.util.Log.getStackTraceString(error)));
    }
}
