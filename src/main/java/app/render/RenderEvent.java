package app.render;

/** Something that happened to a render session; fed to {@link HtmlHarvester#onEvent}. */
public interface RenderEvent {
}
