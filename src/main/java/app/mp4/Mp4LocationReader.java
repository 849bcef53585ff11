package app.mp4;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Reads the ISO 6709 location tag from an MP4 file's boxes. */
public final class Mp4LocationReader {
    /** moov, udta and ©xyz, the path to the location box. */
    private static final int[] PATH = {0x6d6f6f76, 0x75647461, 0xa978797a};

    /** The location box's contents (moov/udta/©xyz), or null when the file has none. */
    public static ByteBuffer findLocationBox(RandomAccessFile file) throws IOException {
        long start = 0, end = file.length();
        for (int type : PATH) {
            long size = 0, header = 0;
            for (; start + 8 <= end; start += size) {
                file.seek(start);
                size = file.readInt() & 0xffffffffL;
                int found = file.readInt();
                header = 8;
                if (size == 1) {
                    size = file.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - start;
                }
                if (size < header || size > end - start) {
                    return null;
                }
                if (found == type) {
                    break;
                }
            }
            if (start + 8 > end) {
                return null;
            }
            end = start + size;
            start += header;
        }
        byte[] contents = new byte[(int) (end - start)];
        file.seek(start);
        file.readFully(contents);
        return ByteBuffer.wrap(contents);
    }

    /** The location text held in the box: a 16-bit length and a language code, then the text. */
    public static String readLocation(ByteBuffer box) {
        int length = box.getShort() & 0xffff;
        box.getShort();
        byte[] text = new byte[Math.min(length, box.remaining())];
        box.get(text);
        return new String(text, StandardCharsets.UTF_8);
    }
}
