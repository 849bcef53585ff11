package app.render;

/** The main frame tried to leave http(s). */
public final class ExternalNavigationEvent implements RenderEvent {
    public static final ExternalNavigationEvent INSTANCE = new ExternalNavigationEvent();
}
