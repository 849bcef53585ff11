/*
 * Render event holding the URL at which the main frame started loading. equals and hashCode use
 * url alone, and hashCode needs it non-null.
 */
package app.render;

import kotlin.jvm.internal.Intrinsics;

public final class MainFramePageStarted implements RenderEvent {
    public final String url;

    public MainFramePageStarted(String url) {
        this.url = url;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MainFramePageStarted)) return false;
        MainFramePageStarted other = (MainFramePageStarted) o;
        if (!Intrinsics.areEqual(this.url, other.url)) return false;
        return true;
    }
    @Override public final int hashCode() {
        return this.url.hashCode();
    }
    @Override public final String toString() {
        return "MainFramePageStarted(url=" + this.url + ")";
    }
}
