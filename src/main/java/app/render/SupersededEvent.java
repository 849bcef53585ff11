package app.render;

/** A newer render request took over. */
public final class SupersededEvent implements RenderEvent {
    public static final SupersededEvent INSTANCE = new SupersededEvent();
}
