package o4;

import java.util.List;

/** A type group of the picker: the MIME types it accepts. */
public final class k_2 {
    public final List<String> mimeTypes;

    public k_2(List<String> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
