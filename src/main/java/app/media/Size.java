/*
 * Immutable integer width and height compared by value.
 */
package app.media;

public final class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        if (this.width != size.width) {
            return false;
        }
        return this.height == size.height;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so Size(2, 3) hashes to 2 * 31 + 3 = 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    public final String toString() {
        // Prints as Size(width=2, height=3) for those values.
        return com.google.crypto.tink.shaded.protobuf.e_2.e("Size(width=", this.width, ", height=", this.height, ")");
    }
}
