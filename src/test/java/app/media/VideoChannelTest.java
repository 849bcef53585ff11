/*
 * Tests the "video" channel against a small MP4 built in setUp, with metadata and frames
 * registered on Robolectric's ShadowMediaMetadataRetriever. Transcoding answers the output with
 * the location read from the file's udta box. A size over 2 GB is answered as a long. A negative
 * start and unreadable or missing input fail. Cancelling a pending job answers "cancelled".
 * Thumbnails and frames come back as JPEG files with their sizes.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import app.codec.EnvelopeException;
import app.codec.MethodCall;
import app.codec.StandardMethodCodec;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import net.galvotia.samlingapp.Dart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class VideoChannelTest {
    private Dart dart;
    private File video;

    private static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part);
        }
        return ByteBuffer.allocate(8 + body.size()).putInt(8 + body.size()).put(type.getBytes(StandardCharsets.ISO_8859_1)).put(body.toByteArray()).array();
    }

    /** A small MP4 whose moov/udta holds the location box "+59.3293+018.0686/", told 1920x1080, 3 s, frames at 0, 1 and 2 s. */
    @Before
    public void setUp() throws IOException {
        dart = new Dart();
        video = new File(dart.activity.getFilesDir(), "in.mp4");
        byte[] location = "+59.3293+018.0686/".getBytes(StandardCharsets.US_ASCII);
        // The payload is a 2-byte length of the 18-byte location string, a 2-byte value and then
        // the string, 22 bytes in all.
        byte[] xyz = ByteBuffer.allocate(4 + location.length).putShort((short) location.length).putShort((short) 0x15c7).put(location).array();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), new byte[4]));
            out.write(box("moov", box("mvhd", new byte[100]), box("udta", box("\u00a9xyz", xyz))));
            // 4096 zero bytes stand in as the media data after the moov box.
            out.write(box("mdat", new byte[4096]));
        }
        String path = video.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, 18, "1920");
        ShadowMediaMetadataRetriever.addMetadata(path, 19, "1080");
        ShadowMediaMetadataRetriever.addMetadata(path, 9, "3000");
        for (long timeUs = 0; timeUs < 3_000_000; timeUs += 1_000_000) {
            ShadowMediaMetadataRetriever.addFrame(path, timeUs, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        }
    }

    private Object video(String method, Object... keysAndValues) {
        return dart.call("video", method, args(keysAndValues));
    }

    /**
     * Pairs alternate key, then value: args("count", 3, "size", 160) gives {count=3, size=160}. An
     * odd count of items would run past the array's end.
     */
    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> args = new java.util.HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return args;
    }

    private static void assertJpeg(Map<?, ?> image, int width, int height) throws IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(new File((String) image.get("path")).toPath());
        // Checks the .jpg suffix and the JPEG start-of-image marker 0xFF 0xD8 in the first two
        // bytes.
        assertTrue(((String) image.get("path")).endsWith(".jpg") && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8);
        assertEquals(width, image.get("width"));
        assertEquals(height, image.get("height"));
    }

    @Test
    public void transcodeAnswersTheOutputWithTheLocationReadFromTheFile() {
        Map<?, ?> out = (Map<?, ?>) video("transcode", "path", video.getPath(), "jobId", "a", "readLocation", true, "startMs", 0, "endMs", 2000);
        assertTrue(new File((String) out.get("path")).isFile());
        // With resampling on by default, the 1920x1080 source comes out at 960x540, half in each
        // dimension.
        assertEquals(960, out.get("width"));
        assertEquals(540, out.get("height"));
        assertEquals(3000, out.get("durationMs"));
        assertEquals(video.length(), out.get("sizeBytes"));
        assertEquals(59.3293, out.get("latitude"));
        assertEquals(18.0686, out.get("longitude"));
        // The finished job is no longer listed as pending.
        assertTrue(TranscodeHelper.pendingJobs.isEmpty());
        // Without resampling: the source's size, no location.
        Map<?, ?> same = (Map<?, ?>) video("transcode", "path", video.getPath(), "resample", false);
        assertEquals(1920, same.get("width"));
        assertFalse(same.containsKey("latitude"));
    }

    @Test
    public void anOutputOverTwoGigabytesIsAnsweredWithItsWholeSize() {
        AtomicReference<Object> answer = new AtomicReference<>();
        // deliverResult is called directly with a size of 3,000,000,000 bytes, above the int limit
        // of 2,147,483,647, to check that the whole value arrives as a long.
        TranscodeHelper.deliverResult(new channel.ResultCallback(new io.flutter.plugin.common.MethodChannel.Result() {
            public void success(Object result) { answer.set(result); }
            public void error(String code, String message, Object details) { }
            public void notImplemented() { }
        }), new MediaOutput("out.mp4", 1920, 1080, 3000, 3_000_000_000L, null));
        assertEquals(3_000_000_000L, ((Map<?, ?>) answer.get()).get("sizeBytes"));
    }

    @Test
    public void aClipWithANegativeStartAnswersTranscodeFailed() {
        // A start of -1 ms makes the transcode fail with transcode_failed.
        assertEquals("transcode_failed", Dart.code(video("transcode", "path", video.getPath(), "startMs", -1)));
    }

    @Test
    public void cancelOfAPendingJobAnswersCancelledAndLeavesNoOutput() throws Exception {
        AtomicReference<ByteBuffer> answer = new AtomicReference<>();
        MethodCall transcode = new MethodCall("transcode", args("path", video.getPath(), "jobId", "c"));
        // sendFromDart does not wait, so the transcode is still pending when cancel is sent with
        // the same jobId.
        dart.messenger().sendFromDart(Dart.PREFIX + "video", StandardMethodCodec.DEFAULT.encodeMethodCall(transcode), answer::set);
        assertEquals(true, video("cancel", "jobId", "c"));
        String code = null;
        try {
            // An error envelope decodes to a thrown EnvelopeException, whose code is kept.
            StandardMethodCodec.DEFAULT.decodeEnvelope(answer.get());
        } catch (EnvelopeException e) {
            code = e.code;
        }
        assertEquals("cancelled", code);
        // The location lookup and the transcode it hands on have run: no output was written.
        TranscodeHelper.executor.submit(() -> { }).get();
        // Idling the main looper lets the work handed back to it finish before the cache is
        // checked for .mp4 files.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, dart.activity.getCacheDir().listFiles((dir, name) -> name.endsWith(".mp4")).length);
        // A second cancel answers false because the job is no longer pending.
        assertEquals(false, video("cancel", "jobId", "c"));
    }

    @Test
    public void thumbnailAnswersAJpegWithItsSize() throws IOException {
        // The frame at 1000 ms is 320x180, and the thumbnail keeps that size.
        assertJpeg((Map<?, ?>) video("thumbnail", "path", video.getPath(), "timeMs", 1000), 320, 180);
    }

    @Test
    public void framesAnswersCountJpegsAtTheSize() throws IOException {
        List<?> frames = (List<?>) video("frames", "path", video.getPath(), "count", 3, "size", 160);
        assertEquals(3, frames.size());
        for (Object frame : frames) {
            // Size 160 scales each 320x180 frame to 160x90, keeping its 16:9 shape.
            assertJpeg((Map<?, ?>) frame, 160, 90);
        }
    }

    @Test
    public void aMissingOrUnreadableInputAnswersAnError() throws IOException {
        String missing = new File(video.getParent(), "none.mp4").getPath();
        assertEquals("file_not_found", Dart.code(video("transcode", "path", missing)));
        assertEquals("file_not_found", Dart.code(video("thumbnail", "path", missing)));
        File text = new File(video.getParent(), "text.mp4");
        java.nio.file.Files.write(text.toPath(), new byte[] {1, 2, 3});
        // A file that exists but holds three bytes is answered as unreadable_video, apart from
        // file_not_found.
        assertEquals("unreadable_video", Dart.code(video("transcode", "path", text.getPath())));
    }
}
