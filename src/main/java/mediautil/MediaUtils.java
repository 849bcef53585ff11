/*
 * Static media helpers built on MediaMetadataRetriever and MediaStore. Two of them write JPEG
 * frames of a video to caller-given paths and report each frame as a TranscodeOutput with the
 * bitmap's final size. The third copies a finished file into the shared gallery. Each retriever is
 * released in a finally block, so it is freed even when setDataSource fails or a frame is missing.
 */
package mediautil;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.media.TranscodeOutput;
import app.platform.MediaKind;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import kotlin.io.ByteStreamsKt;

public final class MediaUtils {
    // Extracts one frame per output path from the video into jpg files, scaled to size; the frames as TranscodeOutput.
    // Frame i of n is taken at i/n of the duration; a frame's longer side is scaled down to size when size > 0.
    public static java.util.ArrayList extract(String inputPath, java.util.List outputPaths, int size) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inputPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration counts as 0, so every frame is taken at time 0; a non-numeric
            // value makes parseLong throw NumberFormatException.
            long durationMs = duration == null ? 0 : Long.parseLong(duration);
            java.util.ArrayList frames = new java.util.ArrayList();
            for (int i = 0; i < outputPaths.size(); i++) {
                // Multiplying before dividing keeps short clips from rounding every time to 0.
                // Example: 10000 ms and 4 paths give 0, 2500, 5000 and 7500 ms, so the very end is
                // never sampled.
                long timeMs = durationMs * i / outputPaths.size();
                // getFrameAtTime takes microseconds, and OPTION_CLOSEST_SYNC returns the nearest
                // sync frame, which can lie before or after timeMs.
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    throw new IOException("no frame at " + timeMs + " ms");
                }
                // Example: a 1920x1080 frame with size 480 gives scale 0.25 and 480x270. Size 0 or
                // a smaller frame leaves the bitmap as it is, so frames only shrink. Math.max(1,
                // ...) keeps a thin side from rounding to 0.
                float scale = (float) size / Math.max(frame.getWidth(), frame.getHeight());
                if (size > 0 && scale < 1) {
                    frame = Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)), Math.max(1, Math.round(frame.getHeight() * scale)), true);
                }
                String path = (String) outputPaths.get(i);
                try (FileOutputStream out = new FileOutputStream(path)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                // The reported size is that of the scaled bitmap, not of the source video.
                frames.add(new TranscodeOutput(path, frame.getWidth(), frame.getHeight()));
            }
            return frames;
        } finally {
            retriever.release();
        }
    }

    // Copies the file into the shared Pictures or Movies collection; any failure throws.
    public static void saveToGallery(Context context, File file, MediaKind kind) throws IOException {
        boolean image = kind == MediaKind.IMAGE;
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // The type is guessed from the file name's extension; with no match, the fallback follows
        // the media kind.
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : image ? "image/jpeg" : "video/mp4");
        // From Android 10 the entry goes under Pictures or Movies and is marked pending, which
        // hides it from other apps until the copy ends; older versions get neither column.
        boolean pending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (pending) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, image ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("MediaStore insert failed");
        }
        // Try-with-resources closes both streams before the catch runs, so the delete happens
        // after the output is closed.
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("no output stream for " + uri);
            }
            ByteStreamsKt.copyTo(in, out, 8192);
        } catch (IOException | RuntimeException e) {
            // A half-written entry is removed.
            resolver.delete(uri, null, null);
            throw e;
        }
        if (pending) {
            // Only IS_PENDING is sent in the update, so the display name and type set at insert
            // stay as they are.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        }
    }

    // The video frame nearest timeMs, written as JPEG to outputPath.
    public static TranscodeOutput thumbnail(long timeMs, String inputPath, String outputPath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inputPath);
            // Unlike extract, the frame is written at the source's size, with no scaling.
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                throw new IOException("no frame at " + timeMs + " ms");
            }
            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return new TranscodeOutput(outputPath, frame.getWidth(), frame.getHeight());
        } finally {
            retriever.release();
        }
    }
}
