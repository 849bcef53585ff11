package app.render;

/** An effect the session's phase machine asks for. */
public interface RenderResult {
}
