package app.mp4;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/** Reads the ISO 6709 location tag from an MP4 file's boxes. */
public final class Mp4LocationReader {
    /** The location box's contents, or null when the file has none. */
    public static ByteBuffer findLocationBox(RandomAccessFile file) {
        return null;
    }

    /** The location text held in the box. */
    public static String readLocation(ByteBuffer box) {
        return null;
    }
}
