package o4;

import app.codec.ValueSerializer;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** The picker's serializer: a type group travels as type 128 followed by its list of MIME types. */
public final class d_2 extends ValueSerializer {
    public static final d_2 INSTANCE = new d_2();

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof k_2) {
            stream.write(128);
            super.writeValue(stream, ((k_2) value).mimeTypes);
        } else {
            super.writeValue(stream, value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        return (type & 0xff) == 128 ? new k_2((List<String>) readValue(buffer)) : super.readValueOfType(type, buffer);
    }
}
