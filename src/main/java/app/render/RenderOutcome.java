package app.render;

/** How a render ended: a {@link Page} or a {@link Failure}. */
public interface RenderOutcome {
}
