package app.media;

/**
 * Ties a labelled request to its source size and location.
 */
public final class MediaJob {
    public final String label;
    public final PendingCallback request;
    public final Size source;
    public final Coordinates location;

    public MediaJob(String label, PendingCallback request, Size source, Coordinates location) {
        this.label = label;
        this.request = request;
        this.source = source;
        this.location = location;
    }
}
