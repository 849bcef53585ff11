package app.render;

/** A main-frame load or redirect went to a host the guard refuses. */
public final class BlockedRequestEvent implements RenderEvent {
    public static final BlockedRequestEvent INSTANCE = new BlockedRequestEvent();
}
