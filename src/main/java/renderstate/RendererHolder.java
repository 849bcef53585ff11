package renderstate;

import pagerender.PageRenderer;

/** The renderer of the current activity, if any. */
public final class RendererHolder {
    public static PageRenderer current;
}
