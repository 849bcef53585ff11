package app.render;

/** The activity hosting the WebView went away. */
public final class ActivityGoneEvent implements RenderEvent {
    public static final ActivityGoneEvent INSTANCE = new ActivityGoneEvent();
}
