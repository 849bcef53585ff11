package handlers;

import app.codec.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Kind 6 answers the image channel. */
public final class ImageHandler implements MethodChannel.MethodCallHandler {
    public final int kind;

    public ImageHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
