package handlers;

import app.codec.MethodCall;
import app.event.EventSink;
import io.flutter.plugin.common.MethodChannel;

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

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
