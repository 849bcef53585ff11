/*
 * Render result that ends a render with an outcome such as Page or Failure. equals and hashCode
 * delegate to the outcome, and toString labels it "Finish".
 */
package app.render;

import kotlin.jvm.internal.Intrinsics;

public final class RenderFinish implements RenderResult {
    public final RenderOutcome outcome;

    public RenderFinish(RenderOutcome outcome) {
        this.outcome = outcome;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RenderFinish)) return false;
        RenderFinish other = (RenderFinish) o;
        if (!Intrinsics.areEqual(this.outcome, other.outcome)) return false;
        return true;
    }
    @Override public final int hashCode() {
        return this.outcome.hashCode();
    }
    @Override public final String toString() {
        return "Finish(outcome=" + this.outcome + ")";
    }
}
