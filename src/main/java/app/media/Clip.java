/*
 * Immutable pair of optional clip bounds in milliseconds, compared by value so that clips with
 * equal bounds are equal; either bound may be null.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class Clip {

    public final Long startMs;
    public final Long endMs;

    public Clip(Long startMs, Long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Clip)) {
            return false;
        }
        Clip clip = (Clip) obj;
        if (!Intrinsics.areEqual(this.startMs, clip.startMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endMs, clip.endMs)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Long start = this.startMs;
        int endHash = 0;
        // The hash is 31 times the start's hash plus the end's, with null counting as 0, so
        // Clip(1, 2) gives 31 + 2 = 33.
        int hashCode = (start == null ? 0 : start.hashCode()) * 31;
        Long end = this.endMs;
        if (end != null) {
            endHash = end.hashCode();
        }
        return hashCode + endHash;
    }

    public final String toString() {
        return "Clip(startMs=" + this.startMs + ", endMs=" + this.endMs + ")";
    }
}
