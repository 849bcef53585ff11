/*
 * Render result asking the caller to start a settle timer of millis milliseconds. Two instances
 * are equal when millis match, and the hash is Long.hashCode of millis.
 */
package app.render;

public final class StartSettleTimer implements RenderResult {
    public final long millis;

    public StartSettleTimer(long millis) {
        this.millis = millis;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StartSettleTimer)) return false;
        StartSettleTimer other = (StartSettleTimer) o;
        if (this.millis != other.millis) return false;
        return true;
    }
    @Override public final int hashCode() {
        return Long.hashCode(this.millis);
    }
    @Override public final String toString() {
        return "StartSettleTimer(millis=" + this.millis + ")";
    }
}
