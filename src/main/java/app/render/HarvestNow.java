package app.render;

/** The overall deadline has come: harvest whatever the page holds. */
public final class HarvestNow implements RenderEvent {
    public static final HarvestNow INSTANCE = new HarvestNow();
}
