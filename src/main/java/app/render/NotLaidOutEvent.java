package app.render;

/** The deadline came before the WebView was ever laid out. */
public final class NotLaidOutEvent implements RenderEvent {
    public static final NotLaidOutEvent INSTANCE = new NotLaidOutEvent();
}
