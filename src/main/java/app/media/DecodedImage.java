package app.media;

// An image decoded to its target size and encoded again as PNG.
public final class DecodedImage {
    public final byte[] bytes;
    public final int width;
    public final int height;

    public DecodedImage(byte[] bytes, int width, int height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }
}
