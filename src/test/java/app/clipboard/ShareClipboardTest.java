/*
 * Robolectric tests of the share and clipboard channels, driven through the Dart helper. Images or
 * text in a launch intent are handed over to exactly one call, and an image written to the
 * clipboard can be read back byte for byte.
 */
package app.clipboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.galvotia.samlingapp.Dart;
import net.galvotia.samlingapp.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareClipboardTest {
    /**
     * Content URI prefix of the clipboard copy folder; cacheFile writes into the matching
     * "clipboard_copy" subfolder of the cache.
     */
    private static final String AUTHORITY = "content://net.galvotia.samlingapp.clipboardprovider/clipboard_copy/";

    private static byte[] bytes(Object path) throws Exception {
        return Files.readAllBytes(new File((String) path).toPath());
    }

    private static File cacheFile(String name, byte[] content) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The parent folder is created first, because the cache holds no such subfolder at the
        // start.
        File file = new File(context.getCacheDir(), "clipboard_copy/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void imageShareIsCopiedAndHandedOverOnceDroppingUnreadableUris() throws Exception {
        cacheFile("a.png", new byte[] {1, 2});
        cacheFile("b.jpg", new byte[] {3});
        ArrayList<Uri> uris = new ArrayList<>();
        // The middle name has no file behind it, so only the first and third should come back, in
        // their order.
        for (String name : new String[] {"a.png", "missing.png", "b.jpg"}) {
            uris.add(Uri.parse(AUTHORITY + name));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        Dart dart = new Dart(Robolectric.buildActivity(MainActivity.class, intent));
        List<?> paths = (List<?>) dart.call("share", "getSharedImages", null);
        assertEquals(2, paths.size());
        assertTrue(((String) paths.get(0)).endsWith(".png"));
        // Each returned path is a local copy whose bytes must equal the shared file's.
        assertArrayEquals(new byte[] {1, 2}, bytes(paths.get(0)));
        assertTrue(((String) paths.get(1)).endsWith(".jpg"));
        assertArrayEquals(new byte[] {3}, bytes(paths.get(1)));
        // A second call returns an empty list, because the images are handed over once.
        assertEquals(Collections.emptyList(), dart.call("share", "getSharedImages", null));
    }

    @Test
    public void textShareIsHandedOverOnceAndBlankTextIsNotKept() {
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello");
        Dart dart = new Dart(Robolectric.buildActivity(MainActivity.class, text));
        assertEquals("hello", dart.call("share", "getSharedText", null));
        assertNull(dart.call("share", "getSharedText", null));
        // A later intent whose text is only whitespace is not kept, so the next read is still
        // null.
        dart.activity.handleIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "  "));
        assertNull(dart.call("share", "getSharedText", null));
    }

    @Test
    public void writtenImageCanBeReadBackFromTheClipboard() throws Exception {
        Dart dart = new Dart();
        File source = new File(dart.activity.getFilesDir(), "photo.png");
        Files.write(source.toPath(), new byte[] {7, 8, 9});
        assertEquals(true, dart.call("clipboard", "writeImage", Map.of("path", source.getPath())));
        assertEquals(true, dart.call("clipboard", "hasImage", null));
        // The change token is answered as a Long.
        assertTrue(dart.call("clipboard", "changeToken", null) instanceof Long);
        assertArrayEquals(new byte[] {7, 8, 9}, bytes(dart.call("clipboard", "readImage", null)));
        // A call with no path answers false, and so does a path that names no file.
        assertEquals(false, dart.call("clipboard", "writeImage", Map.of()));
        assertEquals(false, dart.call("clipboard", "writeImage", Map.of("path", source.getPath() + ".missing")));
    }
}
