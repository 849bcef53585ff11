/*
 * Round-trips values through the default codec's method call and envelope encodings, and checks
 * that corrupted buffers are refused with IllegalArgumentException. Error envelopes come back as a
 * thrown EnvelopeException that carries the code, message and details.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class StandardMethodCodecTest {
    private final StandardMethodCodec codec = StandardMethodCodec.DEFAULT;

    @Test
    public void everyValueTypeRoundTripsThroughACallAndAnEnvelope() {
        Map<Object, Object> map = new HashMap<>();
        map.put("long", 1L << 40);
        map.put("nested", Arrays.asList(1.5, null, "x"));
        map.put(7, "a".repeat(300));
        // The values cover null, both booleans, int, long, double, a non-ASCII string, a map with
        // an int key and a nested list, and strings of 300 and 70,000 characters.
        List<Object> values = Arrays.asList(null, true, false, 42, -1L, 3.25, "héllo", map, "b".repeat(70_000));
        // rewind sets the position back to zero so decoding starts at the first byte.
        MethodCall call = codec.decodeMethodCall((ByteBuffer) codec.encodeMethodCall(new MethodCall("m", values)).rewind());
        assertEquals("m", call.method);
        assertEquals(values, call.arguments);
        byte[] bytes = {1, 2, 3};
        assertArrayEquals(bytes, (byte[]) codec.decodeEnvelope((ByteBuffer) codec.encodeSuccessEnvelope(bytes).rewind()));
        EnvelopeException error = assertThrows(EnvelopeException.class,
                () -> codec.decodeEnvelope((ByteBuffer) codec.encodeErrorEnvelope("code", "message", 5).rewind()));
        assertEquals("code", error.code);
        assertEquals("message", error.getMessage());
        assertEquals(5, error.details);
    }

    @Test
    public void corruptedCallsAndEnvelopesAreRefused() {
        ByteBuffer call = codec.encodeMethodCall(new MethodCall("m", 1));
        ByteBuffer longer = ByteBuffer.allocateDirect(call.capacity() + 1);
        // One trailing byte is appended after an otherwise valid call, and decoding must refuse
        // the extra byte.
        longer.put((ByteBuffer) call.rewind()).put((byte) 0);
        assertThrows(IllegalArgumentException.class, () -> codec.decodeMethodCall((ByteBuffer) longer.rewind()));
        // A call with a null method name can be encoded, but decoding refuses it.
        ByteBuffer notAString = codec.encodeMethodCall(new MethodCall(null, 1));
        assertThrows(IllegalArgumentException.class, () -> codec.decodeMethodCall((ByteBuffer) notAString.rewind()));
        ByteBuffer badTag = codec.encodeSuccessEnvelope("x");
        // The first byte, the envelope's tag, is overwritten with 9, which must be refused.
        badTag.put(0, (byte) 9);
        assertThrows(IllegalArgumentException.class, () -> codec.decodeEnvelope((ByteBuffer) badTag.rewind()));
        ByteBuffer badType = codec.encodeSuccessEnvelope(1);
        // The byte after the tag is set to 99, an unknown value, which is refused too.
        badType.put(1, (byte) 99);
        assertThrows(IllegalArgumentException.class, () -> codec.decodeEnvelope((ByteBuffer) badType.rewind()));
    }
}
