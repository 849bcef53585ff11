/*
 * Encodes and decodes method calls and result envelopes as byte buffers, handing each value to the
 * configured ValueSerializer. A call is the method name followed by its arguments. An envelope
 * starts with a tag byte: 0 means a success result follows, and 1 means an error code, message and
 * details follow. Each encoder writes into an ExposedByteArrayOutputStream and copies exactly the
 * written bytes into a new direct buffer. Each decoder first switches the buffer to native byte
 * order and rejects input with unread bytes left over.
 */
package app.codec;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StandardMethodCodec implements MethodCodec {
    /**
     * Shared instance backed by ValueSerializer.INSTANCE, so callers need not build their own
     * codec.
     */
    public static final StandardMethodCodec DEFAULT = new StandardMethodCodec(ValueSerializer.INSTANCE);
    public final ValueSerializer serializer;

    public StandardMethodCodec(ValueSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final ByteBuffer encodeMethodCall(MethodCall call) {
        ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
        serializer.writeValue(stream, call.method);
        serializer.writeValue(stream, call.arguments);
        // The direct buffer is sized to stream.size(), and only that many bytes are copied from
        // getBuffer(), so any spare capacity behind the stream is left out.
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.getBuffer(), 0, stream.size());
        return buffer;
    }

    @Override
    public final MethodCall decodeMethodCall(ByteBuffer buffer) {
        // This changes the byte order of the caller's buffer itself, so multi-byte values are read
        // in the platform's order.
        buffer.order(ByteOrder.nativeOrder());
        Object method = serializer.readValue(buffer);
        Object arguments = serializer.readValue(buffer);
        // Both values are always read first; a method name that is not a String, or any bytes left
        // after the arguments, makes the whole call count as corrupted.
        if (method instanceof String && !buffer.hasRemaining())
            return new MethodCall((String) method, arguments);
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public final Object decodeEnvelope(ByteBuffer buffer) {
        buffer.order(ByteOrder.nativeOrder());
        // The first byte is the tag; any tag other than 0 or 1 skips both cases and ends at the
        // corruption error below.
        switch (buffer.get()) {
            case 0:
                Object result = serializer.readValue(buffer);
                if (!buffer.hasRemaining())
                    return result;
                // A success envelope with trailing data is read on as an error envelope.
            case 1:
                Object code = serializer.readValue(buffer);
                Object message = serializer.readValue(buffer);
                Object details = serializer.readValue(buffer);
                // The code must be a String and the message may be null; when these checks pass,
                // the decoded error is thrown as an EnvelopeException rather than returned.
                if (code instanceof String && (message == null || message instanceof String) && !buffer.hasRemaining())
                    throw new EnvelopeException((String) code, (String) message, details);
        }
        // Reached for an unknown tag and for an error envelope that fails its type checks or has
        // trailing bytes.
        throw new IllegalArgumentException("Envelope corrupted");
    }

    @Override
    public final ByteBuffer encodeSuccessEnvelope(Object result) {
        ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
        // Tag 0 marks success; decodeEnvelope reads exactly one value after it.
        stream.write(0);
        serializer.writeValue(stream, result);
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.getBuffer(), 0, stream.size());
        return buffer;
    }

    @Override
    public final ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
        stream.write(1);
        serializer.writeValue(stream, code);
        serializer.writeValue(stream, message);

        // A Throwable detail is written as its stack trace text from Log.getStackTraceString, so
        // the serializer only ever receives a String for it.
        if (details instanceof Throwable) {
            serializer.writeValue(stream, Log.getStackTraceString((Throwable) details));
        } else {
            serializer.writeValue(stream, details);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.getBuffer(), 0, stream.size());
        return buffer;
    }

    @Override
    public final ByteBuffer encodeErrorEnvelopeWithoutDetails(String message, String stackTrace) {
        ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
        stream.write(1);
        // The code is always "error". The details slot is written as null, and the stack trace
        // follows as a fourth value after the three that a normal error envelope holds.
        serializer.writeValue(stream, "error");
        serializer.writeValue(stream, message);
        serializer.writeValue(stream, null);
        serializer.writeValue(stream, stackTrace);
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.getBuffer(), 0, stream.size());
        return buffer;
    }
}
