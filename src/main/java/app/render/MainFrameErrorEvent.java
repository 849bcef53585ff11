package app.render;

/** The main frame failed to load. */
public final class MainFrameErrorEvent implements RenderEvent {
    public static final MainFrameErrorEvent INSTANCE = new MainFrameErrorEvent();
}
