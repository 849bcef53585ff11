/*
 * Successful render outcome: the page HTML plus the URL the page ended on. Only finalUrl is
 * null-checked when constructed.
 */
package app.render;

import kotlin.jvm.internal.Intrinsics;

public final class Page implements RenderOutcome {
    public final String html;
    public final String finalUrl;

    public Page(String html, String finalUrl) {
        // Only finalUrl goes through Intrinsics.checkNotNullParameter, before any field is set.
        Intrinsics.checkNotNullParameter(finalUrl, "finalUrl");
        this.html = html;
        this.finalUrl = finalUrl;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Page)) return false;
        Page other = (Page) o;
        if (!Intrinsics.areEqual(this.html, other.html)) return false;
        if (!Intrinsics.areEqual(this.finalUrl, other.finalUrl)) return false;
        return true;
    }
    @Override public final int hashCode() {
        // The hash is 31 times html's hash plus finalUrl's hash, the same order in which equals
        // compares the fields. html.hashCode() needs html non-null.
        int h = this.html.hashCode();
        h = h * 31;
        h = h + this.finalUrl.hashCode();
        return h;
    }
    @Override public final String toString() {
        return "Page(html=" + this.html + ", finalUrl=" + this.finalUrl + ")";
    }
}
