/*
 * Decoder header callback that picks a downscaled target size from the header's dimensions and
 * then requests a software-allocated bitmap in sRGB.
 */
package app.media;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;

/**
 * Sets the target size, allocator and color space before decoding.
 */
public final class ImageSizeDecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int maxSide;

    public ImageSizeDecoderListener(int maxSide) {
        this.maxSide = maxSide;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        int side = maxSide;
        // A zero or negative width, height or maxSide is rejected before any division by the
        // longer side.
        if (width <= 0 || height <= 0 || side <= 0) {
            throw new IllegalArgumentException("invalid image size " + width + 'x' + height + " / maxSide " + side);
        }
        // Scale so the longer side is at most maxSide, rounding to the nearest pixel
        long tgtMaxSide = Math.min(side, Math.max(width, height));
        // Each side becomes round(side × target / longer side), with a floor of 1. For 4000x3000
        // with maxSide 1000 the sizes are 8,004,000/8000 = 1000 and 6,004,000/8000 = 750. For
        // 300x200 the target is 300, so the image is never upscaled. For 10000x1 with maxSide 100
        // the height computes to 0 and is raised to 1.
        decoder.setTargetSize(
            (int) Math.max(1L, (width * 2L * tgtMaxSide + Math.max(width, height)) / (2L * Math.max(width, height))),
            (int) Math.max(1L, (height * 2L * tgtMaxSide + Math.max(width, height)) / (2L * Math.max(width, height))));
        // The software allocator keeps the decoded pixels in ordinary memory, where a Canvas or
        // code can read them.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
    }
}
