// Stand-in for a minified class of the media library (a watchdog that shares a Flutter package
// name): c is its scheduler, d the scheduled check.
package io.flutter.view;

import java.util.concurrent.Executors;

public class s {
    public final Object c = Executors.newSingleThreadScheduledExecutor();
    public Object d;

    public s(long maxDelayMs, Object timeoutAction) {
    }
}
