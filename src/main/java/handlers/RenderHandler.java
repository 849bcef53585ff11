/*
 * Routes method calls to the shared PageRenderer: only "render" is passed on, and every other
 * method answers notImplemented.
 */
package handlers;

import app.codec.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import pagerender.PageRenderer;

/** Kind 3 answers the page render channel through the renderer. */
public final class RenderHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final PageRenderer renderer;

    public RenderHandler(int kind, PageRenderer renderer) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("render".equals(call.method)) {
            // The cast requires the channel's Result object to also be a ResultCallback; any other
            // Result type throws ClassCastException here.
            renderer.render(call, (channel.ResultCallback) result);
        } else {
            result.notImplemented();
        }
    }
}
