package app.engine;

import android.os.Handler;
import android.os.Looper;

// Creates the handlers the lock guard runs on.
public class HandlerFactory {
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return new HandlerWrapper(new Handler(looper, callback));
    }
}
