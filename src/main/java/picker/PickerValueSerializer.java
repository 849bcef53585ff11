/*
 * Reading mirrors writing: writeValue emits tag 128 and hands the list to the base writer, and
 * readValueOfType reads it back with readValue. Any other value or tag goes to ValueSerializer.
 */
package picker;

import app.codec.ValueSerializer;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** The picker's serializer: a type group travels as type 128 followed by its list of MIME types. */
public final class PickerValueSerializer extends ValueSerializer {
    public static final PickerValueSerializer INSTANCE = new PickerValueSerializer();

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof TypeGroup) {
            stream.write(128);
            super.writeValue(stream, ((TypeGroup) value).mimeTypes);
        } else {
            super.writeValue(stream, value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        // The mask turns the signed byte -128 back into 128, so this matches the tag written by
        // stream.write(128).
        return (type & 0xff) == 128 ? new TypeGroup((List<String>) readValue(buffer)) : super.readValueOfType(type, buffer);
    }
}
