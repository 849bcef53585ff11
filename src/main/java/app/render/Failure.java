/*
 * Render outcome for a failure, holding one code string. Two Failures are equal when their codes
 * are equal, with null equal to null. hashCode calls code.hashCode(), so hashing needs a non-null
 * code.
 */
package app.render;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements RenderOutcome {
    public final String code;

    public Failure(String code) {
        this.code = code;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Failure)) return false;
        Failure other = (Failure) o;
        if (!Intrinsics.areEqual(this.code, other.code)) return false;
        return true;
    }
    @Override public final int hashCode() {
        return this.code.hashCode();
    }
    @Override public final String toString() {
        return "Failure(code=" + this.code + ")";
    }
}
