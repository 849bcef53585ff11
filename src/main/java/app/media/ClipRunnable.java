/*
 * Holds the inputs of one transcode job so that it can run later on another thread; MetadataTask
 * posts it to the transcoder's handler once the location lookup is done.
 */
package app.media;

public final class ClipRunnable implements Runnable {
    public final VideoTranscoder transcoder;
    public final PendingCallback callback;
    public final String inputPath;
    public final String outputPath;
    public final Coordinates location;
    public final Clip clip;

    public ClipRunnable(VideoTranscoder videoTranscoder, PendingCallback pendingCallback, String inputPath, String outputPath, Coordinates coordinates, Clip clip) {
        this.transcoder = videoTranscoder;
        this.callback = pendingCallback;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.location = coordinates;
        this.clip = clip;
    }

    @Override
    public final void run() {
        Clip clip = this.clip;
        // The location may be null when none was found or when the lookup was turned off.
        transcoder.transcodeSafely(callback, inputPath, outputPath, location, true, clip);
    }
}
