// Stand-in for the Flutter engine's method channel types (host program): the handler and result
// interfaces that the project's handlers implement and call.
package io.flutter.plugin.common;

import app.codec.MethodCall;

public final class MethodChannel {
    private MethodChannel() {}

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
