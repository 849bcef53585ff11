/*
 * Holds one render job: an id, the URL, a user agent, a deadline, a settle delay and a character
 * cap. equals compares all six fields. hashCode folds the fields in declaration order by
 * multiplying by 31 and adding each field's hash, so url and userAgent must be non-null to hash.
 */
package app.render;

import kotlin.jvm.internal.Intrinsics;

public final class RenderRequest {
    public final int renderId;
    public final String url;
    public final String userAgent;
    public final long deadlineMillis;
    public final long settleMillis;
    public final int maxChars;

    public RenderRequest(int renderId, String url, String userAgent, long deadlineMillis, long settleMillis, int maxChars) {
        this.renderId = renderId;
        this.url = url;
        this.userAgent = userAgent;
        this.deadlineMillis = deadlineMillis;
        this.settleMillis = settleMillis;
        this.maxChars = maxChars;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RenderRequest)) return false;
        RenderRequest other = (RenderRequest) o;
        if (this.renderId != other.renderId) return false;
        if (!Intrinsics.areEqual(this.url, other.url)) return false;
        if (!Intrinsics.areEqual(this.userAgent, other.userAgent)) return false;
        if (this.deadlineMillis != other.deadlineMillis) return false;
        if (this.settleMillis != other.settleMillis) return false;
        if (this.maxChars != other.maxChars) return false;
        return true;
    }
    @Override public final int hashCode() {
        // Example: renderId 1 starts h at 1, and after the url step h is 31 plus url's hash. Each
        // later field multiplies by 31 again, and any int overflow wraps without error.
        int h = Integer.hashCode(this.renderId);
        h = h * 31;
        h = h + this.url.hashCode();
        h = h * 31;
        h = h + this.userAgent.hashCode();
        h = h * 31;
        h = h + Long.hashCode(this.deadlineMillis);
        h = h * 31;
        h = h + Long.hashCode(this.settleMillis);
        h = h * 31;
        h = h + Integer.hashCode(this.maxChars);
        return h;
    }
    @Override public final String toString() {
        return "RenderRequest(renderId=" + this.renderId + ", url=" + this.url + ", userAgent=" + this.userAgent + ", deadlineMillis=" + this.deadlineMillis + ", settleMillis=" + this.settleMillis + ", maxChars=" + this.maxChars + ")";
    }
}
