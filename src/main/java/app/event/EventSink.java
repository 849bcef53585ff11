package app.event;

import io.flutter.plugin.common.MethodChannel;

/** Sends a call to the Dart side, such as a progress report; callback may be null. */
public interface EventSink {
    void send(String method, Object arguments, MethodChannel.Result callback);
}
