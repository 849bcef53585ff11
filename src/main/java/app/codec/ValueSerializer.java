/*
 * Turns channel values into bytes and back: writeValue picks a type byte from the value's class
 * and writes its data through the size, int, long and alignment helpers, recursing into list items
 * and map entries; readValue reverses this from a ByteBuffer and hands unknown type bytes to
 * readValueOfType. Writes use the platform's byte order, while reads use the buffer's own order,
 * so a reader must be given a buffer set to native order, and both sides must count alignment from
 * the message's first byte.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads the values that channels carry: null, booleans, ints, longs, doubles, strings,
 * byte arrays, lists and maps. Each value is a type byte and its data in the platform's byte order;
 * sizes take one byte below 254, else a marker and two or four bytes; doubles are 8-byte aligned.
 */
public class ValueSerializer {
    /**
     * Holds no state, so one instance can be shared.
     */
    public static final ValueSerializer INSTANCE = new ValueSerializer();
    /**
     * The platform byte order is read once and fixes the order of every multi-byte write.
     */
    private static final boolean LITTLE_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6,
            STRING = 7, BYTES = 8, LIST = 12, MAP = 13;

    /**
     * Short and Byte are written as INT and Float as DOUBLE, so they read back as Integer and
     * Double.
     */
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null) {
            stream.write(NULL);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            stream.write(INT);
            writeInt(stream, ((Number) value).intValue());
        } else if (value instanceof Long) {
            stream.write(LONG);
            writeLong(stream, (Long) value);
        } else if (value instanceof Double || value instanceof Float) {
            stream.write(DOUBLE);
            // Pads with zeros so the eight bytes of the double start at a multiple of 8: with 4
            // bytes written, the type byte makes 5, then 3 zeros follow and the data starts at 8.
            writeAlignment(stream, 8);
            writeLong(stream, Double.doubleToLongBits(((Number) value).doubleValue()));
        } else if (value instanceof CharSequence) {
            stream.write(STRING);
            // The size counts UTF-8 bytes, not chars: "é" is written with size 2.
            writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(BYTES);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            stream.write(LIST);
            writeSize(stream, list.size());
            for (Object item : list) {
                writeValue(stream, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            stream.write(MAP);
            writeSize(stream, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    public Object readValue(ByteBuffer buffer) {
        // Each read consumes one type byte first, so an exhausted buffer means the message ended
        // too early.
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        byte type = buffer.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                readAlignment(buffer, 8);
                return buffer.getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(buffer);
            case LIST: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = readSize(buffer);
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so the key is read before its value,
                    // matching the write order.
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                // An unknown type byte goes to the hook, which throws here unless a subclass
                // decodes it.
                return readValueOfType(type, buffer);
        }
    }

    /** Reads a value of a type that this serializer does not know; a subclass may add types. */
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        throw new IllegalArgumentException("Message corrupted");
    }

    private static void writeInt(ByteArrayOutputStream stream, int value) {
        for (int i = 0; i < 4; i++) {
            // write keeps only the low 8 bits, so each shift picks one byte: 0x01020304 comes out
            // 04 03 02 01 on a little-endian platform.
            stream.write(value >>> (LITTLE_ENDIAN ? 8 * i : 24 - 8 * i));
        }
    }

    private static void writeLong(ByteArrayOutputStream stream, long value) {
        for (int i = 0; i < 8; i++) {
            stream.write((int) (value >>> (LITTLE_ENDIAN ? 8 * i : 56 - 8 * i)));
        }
    }

    private static void writeChar(ByteArrayOutputStream stream, int value) {
        // Same scheme as writeInt for the low 16 bits, the two bytes that follow the 254 size
        // marker.
        stream.write(LITTLE_ENDIAN ? value : value >>> 8);
        stream.write(LITTLE_ENDIAN ? value >>> 8 : value);
    }

    private static void writeSize(ByteArrayOutputStream stream, int size) {
        // 253 fits in one byte; 300 becomes 254 and two bytes; 70000 becomes 255 and four bytes.
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            stream.write(254);
            writeChar(stream, size);
        } else {
            stream.write(255);
            writeInt(stream, size);
        }
    }

    private static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    private static void writeAlignment(ByteArrayOutputStream stream, int alignment) {
        int mod = stream.size() % alignment;
        for (int i = 0; mod != 0 && i < alignment - mod; i++) {
            stream.write(0);
        }
    }

    private static int readSize(ByteBuffer buffer) {
        // Masking keeps the markers 254 and 255 positive instead of negative bytes.
        int value = buffer.get() & 0xff;
        if (value < 254) {
            return value;
        }
        // getChar reads an unsigned 16-bit value, matching writeChar for sizes up to 65535.
        return value == 254 ? buffer.getChar() : buffer.getInt();
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return bytes;
    }

    private static void readAlignment(ByteBuffer buffer, int alignment) {
        // Skips exactly the padding writeAlignment added, since both compute the offset from the
        // start.
        int mod = buffer.position() % alignment;
        if (mod != 0) {
            buffer.position(buffer.position() + alignment - mod);
        }
    }
}
