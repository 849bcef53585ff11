/*
 * Checks the image channel's decode method through the Dart helper. A 400 by 200 PNG asked for 100
 * by 100 comes back as 100 by 50, and the reported size matches the re-decoded bytes. Without a
 * target the size stays 400 by 200. An empty byte array gets a bad_arguments error.
 */
package handlers;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import net.galvotia.samlingapp.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageChannelTest {
    /**
     * Builds the argument map that decode reads; a null width or height is stored as a key with a
     * null value, not left out.
     */
    private static Map<String, Object> args(byte[] bytes, Integer width, Integer height) {
        Map<String, Object> args = new HashMap<>();
        args.put("bytes", bytes);
        args.put("width", width);
        args.put("height", height);
        return args;
    }

    @Test
    public void decodeScalesTheLongerSideToTheTargetKeepsTheSizeWithoutOneAndRefusesNonImages() {
        Dart dart = new Dart();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        // A 2:1 image with a 100 by 100 target fits as 100 by 50, so the aspect ratio is kept
        // rather than stretched to the square.
        Map<?, ?> scaled = (Map<?, ?>) dart.call("image", "decode", args(png.toByteArray(), 100, 100));
        assertEquals(100, scaled.get("width"));
        assertEquals(50, scaled.get("height"));
        byte[] bytes = (byte[]) scaled.get("bytes");
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(100, decoded.getWidth());
        assertEquals(50, decoded.getHeight());

        Map<?, ?> kept = (Map<?, ?>) dart.call("image", "decode", args(png.toByteArray(), null, null));
        assertEquals(400, kept.get("width"));
        assertEquals(200, kept.get("height"));

        // Dart.code casts the answer to EnvelopeException, so this line also fails if empty input
        // gets a success reply.
        assertEquals("bad_arguments", Dart.code(dart.call("image", "decode", args(new byte[0], 100, 100))));
    }
}
