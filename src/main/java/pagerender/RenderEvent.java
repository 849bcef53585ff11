package pagerender;

/** Lifecycle events a {@link PageRenderer} takes through its sink. */
public enum RenderEvent {
    CLOSED
}
