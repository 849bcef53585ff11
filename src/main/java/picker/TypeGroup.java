package picker;

import java.util.List;

/** A type group of the picker: the MIME types it accepts. */
public final class TypeGroup {
    public final List<String> mimeTypes;

    public TypeGroup(List<String> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
