package app.render;

/** Safe Browsing flagged the page. */
public final class SafeBrowsingEvent implements RenderEvent {
    public static final SafeBrowsingEvent INSTANCE = new SafeBrowsingEvent();
}
