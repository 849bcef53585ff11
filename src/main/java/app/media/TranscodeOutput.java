/*
 * Immutable description of a produced file, its path plus integer width and height, compared and
 * hashed by all three.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class TranscodeOutput {

    public final String path;
    public final int width;
    public final int height;

    public TranscodeOutput(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranscodeOutput)) {
            return false;
        }
        TranscodeOutput transcodeOutput = (TranscodeOutput) obj;
        if (!Intrinsics.areEqual(this.path, transcodeOutput.path)) {
            return false;
        }
        if (this.width != transcodeOutput.width) {
            return false;
        }
        return this.height == transcodeOutput.height;
    }

    public final int hashCode() {
        // The hash folds path, width and height with a factor of 31 at each step. The path must
        // not be null, since its hashCode is called directly, whereas equals tolerates null.
        int result = this.path.hashCode() * 31;
        result = (Integer.hashCode(this.width) + result) * 31;
        return Integer.hashCode(this.height) + result;
    }

    public final String toString() {
        // Prints under the name Output, as Output(path=..., width=..., height=...).
        StringBuilder append = new StringBuilder("Output(path=").append(this.path).append(", width=").append(this.width);
        append.append(", height=");
        return append.append(this.height).append(")").toString();
    }
}
