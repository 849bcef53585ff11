package app.media;

public class Resample {
    /** The size a video is resampled to: within 960x540 (either way round), never larger, even sides. */
    public static Size size(int width, int height) {
        double scale = Math.min(1, Math.min(960.0 / Math.max(width, height), 540.0 / Math.min(width, height)));
        return new Size(2 * Math.max(1, (int) Math.round(width * scale / 2)), 2 * Math.max(1, (int) Math.round(height * scale / 2)));
    }
}
