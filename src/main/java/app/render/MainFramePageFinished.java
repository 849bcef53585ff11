/*
 * Render event holding the URL at which the main frame finished loading. equals and hashCode use
 * url alone, and hashCode needs it non-null.
 */
package app.render;

import kotlin.jvm.internal.Intrinsics;

public final class MainFramePageFinished implements RenderEvent {
    public final String url;

    public MainFramePageFinished(String url) {
        this.url = url;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MainFramePageFinished)) return false;
        MainFramePageFinished other = (MainFramePageFinished) o;
        if (!Intrinsics.areEqual(this.url, other.url)) return false;
        return true;
    }
    @Override public final int hashCode() {
        return this.url.hashCode();
    }
    @Override public final String toString() {
        return "MainFramePageFinished(url=" + this.url + ")";
    }
}
