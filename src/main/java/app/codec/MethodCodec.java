package app.codec;

import java.nio.ByteBuffer;

/** Turns method calls and their answers (envelopes) into bytes and back. */
public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall call);

    MethodCall decodeMethodCall(ByteBuffer buffer);

    Object decodeEnvelope(ByteBuffer buffer);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    ByteBuffer encodeErrorEnvelopeWithoutDetails(String message, String stackTrace);
}
