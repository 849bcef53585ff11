/*
 * Connects a transform run to its PendingCallback. On completion it passes complete a MediaOutput
 * built from the label, the source size, the location and the result's duration and byte size. On
 * error it passes a failure wrapping a TranscodeException tagged "transcode_failed".
 */
package app.media;

public final class MediaJob implements transform.TransformListener {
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

    @Override
    public void onCompleted(t1.m_2 composition, t1.Q_2 result) {
        // The label becomes the output's path field.
        request.complete(new MediaOutput(label, source.width, source.height, result.durationMs, result.fileSizeBytes, location));
    }

    @Override
    public void onError(t1.m_2 composition, t1.Q_2 result, t1.O_2 error) {
        request.complete(kotlin.ResultKt.createFailure(new TranscodeException("transcode_failed", error.getMessage(), error)));
    }
}
