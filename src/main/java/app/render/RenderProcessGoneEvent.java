package app.render;

/** The WebView's renderer process died. */
public final class RenderProcessGoneEvent implements RenderEvent {
    public static final RenderProcessGoneEvent INSTANCE = new RenderProcessGoneEvent();
}
