package imaging;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import app.media.CodedException;
import app.media.DecodedImage;
import app.media.ImageSizeDecoderListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

// Static helpers: the image channel's decode, the failed-result wrapper, and an emoji-library reader (stand-in).
public final class CloseHelper {
    // The longer side becomes at most the larger target side (no positive target: full size).
    public static DecodedImage decodeImage(byte[] data, Integer targetWidth, Integer targetHeight) throws CodedException {
        if (data == null || data.length == 0) {
            throw new CodedException("bad_arguments");
        }
        int maxSide = Math.max(targetWidth == null ? 0 : targetWidth, targetHeight == null ? 0 : targetHeight);
        Bitmap bitmap;
        try {
            bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(data)),
                    new ImageSizeDecoderListener(maxSide > 0 ? maxSide : Integer.MAX_VALUE));
        } catch (IOException e) {
            throw new CodedException("decode_failed");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
            throw new IllegalStateException("encode_failed");
        }
        return new DecodedImage(out.toByteArray(), bitmap.getWidth(), bitmap.getHeight());
    }

    // A failed kotlin.Result value carrying the exception.
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    // Stand-in for the emoji library's metadata reader.
    public static Object readMetadata(MappedByteBuffer buffer) {
        return null;
    }
}
