/*
 * Runnable with two jobs chosen by kind; the jobs share five generic fields and a flag whose
 * meaning depends on the constructor used. Kind 0 can look up the video's location, first from the
 * file's own boxes and then through MediaMetadataRetriever, and then posts a ClipRunnable to the
 * transcoder's handler so the transcode continues there. Kind 1 forwards its stored values to q on
 * a member of the listener. Any throwable leaves run unchanged through rethrow$.
 */
package app.media;

import A0.C_2;
import A0.G_2;
import A0.x_2;

import android.media.MediaMetadataRetriever;
import android.util.Pair;

import app.mp4.Mp4LocationReader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import k0.U_2;

public final class MetadataTask implements Runnable {

    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;

    /**
     * Kind 1 constructor. The pair's first element must be an Integer and its second a G_2,
     * because run casts and unboxes them.
     */
    public MetadataTask(U_2 listener, Pair pair, x_2 info, C_2 data, IOException error, boolean flag) {
        this.kind = 1;
        this.first = listener;
        this.second = pair;
        this.third = info;
        this.fourth = data;
        this.fifth = error;
        this.flag = flag;
    }

    /**
     * Kind 0 constructor. With readLocation false both lookups are skipped, and the ClipRunnable
     * is posted at once with null coordinates.
     */
    public MetadataTask(boolean readLocation, String inputPath, VideoTranscoder videoTranscoder, PendingCallback pendingCallback, String outputPath, Clip clip) {
        this.kind = 0;
        this.flag = readLocation;
        this.first = inputPath;
        this.third = videoTranscoder;
        this.fourth = pendingCallback;
        this.second = outputPath;
        this.fifth = clip;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    String inputPath = (String) this.first;
                    VideoTranscoder videoTranscoder = (VideoTranscoder) this.third;
                    PendingCallback pendingCallback = (PendingCallback) this.fourth;
                    String outputPath = (String) this.second;
                    Clip clip = (Clip) this.fifth;
                    boolean readLocation = this.flag;
                    Coordinates coordinates = null;
                    if (readLocation) {
                        String locationText;
                        // Read the location tag from the file's boxes first; any failure means no tag
                        try (RandomAccessFile file = new RandomAccessFile(new File(inputPath), "r")) {
                            ByteBuffer box = Mp4LocationReader.findLocationBox(file);
                            if (box != null) {
                                locationText = Mp4LocationReader.readLocation(box);
                            } else {
                                locationText = null;
                            }
                        } catch (Exception e) {
                            locationText = null;
                        }
                        // A tag that fails to parse counts the same as no tag, so the retriever
                        // fallback below still gets a chance.
                        if (locationText != null) {
                            coordinates = LocationParser.parse(locationText);
                        }
                        if (coordinates == null) {
                            // Key 23 is the retriever's location key. A RuntimeException, such as
                            // one from an unreadable source, is swallowed and leaves coordinates
                            // null. Any other throwable releases the retriever before it is
                            // rethrown, and the normal path releases it after the try.
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(inputPath);
                                String extractMetadata = mediaMetadataRetriever.extractMetadata(23);
                                if (extractMetadata != null) {
                                    coordinates = LocationParser.parse(extractMetadata);
                                }
                            } catch (RuntimeException ignored) {
                            } catch (Throwable error) {
                                mediaMetadataRetriever.release();
                                throw error;
                            }
                            mediaMetadataRetriever.release();
                        }
                    }
                    // The job is posted even when no location was found, so the transcode still
                    // goes ahead and only the coordinates are null.
                    videoTranscoder.handler.post(new ClipRunnable(videoTranscoder, pendingCallback, inputPath, outputPath, coordinates, clip));
                    return;
                default:
                    U_2 listener = (U_2) this.first;
                    Pair pair = (Pair) this.second;
                    x_2 info = (x_2) this.third;
                    C_2 data = (C_2) this.fourth;
                    IOException ioException = (IOException) this.fifth;
                    listener.b.h.q(((Integer) pair.first).intValue(), (G_2) pair.second, info, data, ioException, this.flag);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception be thrown without wrapping or declaring
     * it, so callers of run see the original exception type.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
