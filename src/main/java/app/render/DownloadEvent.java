package app.render;

/** The page started a download. */
public final class DownloadEvent implements RenderEvent {
    public static final DownloadEvent INSTANCE = new DownloadEvent();
}
