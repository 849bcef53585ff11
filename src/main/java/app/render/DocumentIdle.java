package app.render;

/** The settle delay after the main frame loaded has passed. */
public final class DocumentIdle implements RenderEvent {
    public static final DocumentIdle INSTANCE = new DocumentIdle();
}
