// Stand-in for the Flutter engine's result object (host program): the result that a method
// channel hands to its handler, passing each answer on to its delegate.
package channel;

import io.flutter.plugin.common.MethodChannel;

public class ResultCallback implements MethodChannel.Result {
    public final Object delegate;

    public ResultCallback(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void success(Object result) {
        ((MethodChannel.Result) delegate).success(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        ((MethodChannel.Result) delegate).error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void notImplemented() {
        ((MethodChannel.Result) delegate).notImplemented();
    }
}
