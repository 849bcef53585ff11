package handlers;

import app.codec.MethodCall;
import app.media.PlatformExecutors;
import app.media.PlatformTask;
import io.flutter.plugin.common.MethodChannel;

/**
 * Kind 6 answers the image channel: "decode" takes the image's bytes and an optional target width
 * and height, and decodes them on the image executor.
 */
public final class ImageHandler implements MethodChannel.MethodCallHandler {
    public final int kind;

    public ImageHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"decode".equals(call.method)) {
            result.notImplemented();
            return;
        }
        PlatformExecutors.executor.execute(new PlatformTask(call.argument("bytes"), call.argument("width"), call.argument("height"), result, 0));
    }
}
