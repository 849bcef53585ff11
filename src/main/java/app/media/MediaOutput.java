/*
 * Describes one finished transcode: output path, width and height, duration, byte size and an
 * optional location. It provides field-by-field equality, a matching hash and a readable text
 * form.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class MediaOutput {
    public final String path;
    public final int width;
    public final int height;
    public final long durationMs;
    public final long sizeBytes;
    public final Coordinates location;

    public MediaOutput(String path, int width, int height, long durationMs, long sizeBytes, Coordinates location) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.sizeBytes = sizeBytes;
        this.location = location;
    }

    /**
     * Two outputs are equal only when all six fields match. Path and location use a null-tolerant
     * comparison, so two null locations count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaOutput)) {
            return false;
        }
        MediaOutput mediaOutput = (MediaOutput) obj;
        if (!Intrinsics.areEqual(this.path, mediaOutput.path)) {
            return false;
        }
        if (this.width != mediaOutput.width) {
            return false;
        }
        if (this.height != mediaOutput.height) {
            return false;
        }
        if (this.durationMs != mediaOutput.durationMs) {
            return false;
        }
        if (this.sizeBytes != mediaOutput.sizeBytes) {
            return false;
        }
        return Intrinsics.areEqual(this.location, mediaOutput.location);
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, and int overflow wraps. Path
        // is dereferenced directly, so hashing needs a non-null path. For example, with all
        // numbers zero and a null location the result is path.hashCode() times 31 to the fifth.
        int hashCode = (Long.hashCode(this.sizeBytes) + ((Long.hashCode(this.durationMs) + ((Integer.hashCode(this.height) + ((Integer.hashCode(this.width) + (this.path.hashCode() * 31)) * 31)) * 31)) * 31)) * 31;
        Coordinates coordinates = this.location;
        return hashCode + (coordinates == null ? 0 : coordinates.hashCode());
    }

    public final String toString() {
        // The text starts with "Output(" rather than the class name.
        return "Output(path=" + this.path + ", width=" + this.width + ", height=" + this.height + ", durationMs=" + this.durationMs + ", sizeBytes=" + this.sizeBytes + ", location=" + this.location + ")";
    }
}
