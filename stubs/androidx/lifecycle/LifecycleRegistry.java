// Stand-in for androidx.lifecycle's LifecycleRegistry; only the members this project calls.
package androidx.lifecycle;

public class LifecycleRegistry {
    public void handleLifecycleEvent(Lifecycle.Event event) {
    }
}
