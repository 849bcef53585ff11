package app.render;

/** The harvest script gave no answer in time. */
public final class HarvestTimeoutEvent implements RenderEvent {
    public static final HarvestTimeoutEvent INSTANCE = new HarvestTimeoutEvent();
}
