/*
 * Render event carrying harvested HTML and the href it belongs to. Either field may be null, since
 * equals and hashCode both handle null.
 */
package app.render;

import kotlin.jvm.internal.Intrinsics;

public final class Harvested implements RenderEvent {
    public final String html;
    public final String href;

    public Harvested(String html, String href) {
        this.html = html;
        this.href = href;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Harvested)) return false;
        Harvested other = (Harvested) o;
        if (!Intrinsics.areEqual(this.html, other.html)) return false;
        if (!Intrinsics.areEqual(this.href, other.href)) return false;
        return true;
    }
    @Override public final int hashCode() {
        // A null field counts as 0, and the hash is 31 times html's hash plus href's hash.
        // Example: html null and href "a" give 0 * 31 + 97 = 97.
        int h = this.html == null ? 0 : this.html.hashCode();
        h = h * 31;
        h = h + (this.href == null ? 0 : this.href.hashCode());
        return h;
    }
    @Override public final String toString() {
        return "Harvested(html=" + this.html + ", href=" + this.href + ")";
    }
}
