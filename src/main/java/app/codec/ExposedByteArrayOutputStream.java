package app.codec;

import java.io.ByteArrayOutputStream;

/** A byte stream whose backing array can be read without a copy. */
public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public byte[] getBuffer() {
        return buf;
    }
}
