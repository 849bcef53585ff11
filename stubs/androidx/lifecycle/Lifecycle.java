// Stand-in for androidx.lifecycle's Lifecycle; only the members this project calls.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        ON_PAUSE,
        ON_STOP
    }
}
