/*
 * Keeps the one shared WebView in a static field, along with callbacks to run once it is
 * destroyed. destroy() nulls the field first, so a second call finds null and does nothing.
 */
package app.render;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class WebViewHolder {
    public static WebView webView;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ArrayList pendingCallbacks = new ArrayList<>();
    public static final ShutdownTask destroyTask = new ShutdownTask(0);

    public static void destroy() {
        WebView wv = webView;
        if (wv != null) {
            webView = null;
            // Removes any queued destroyTask from the main handler, so a posted teardown does not
            // fire after this one.
            mainHandler.removeCallbacks(destroyTask);
            wv.clearCache(true);
            wv.destroy();
            // Snapshot the callbacks before clearing, then run them.
            Iterable drained = CollectionsKt.toList(pendingCallbacks);
            // Callbacks run only after the list is cleared, so a callback added while they run
            // stays in the list for the next teardown.
            pendingCallbacks.clear();
            for (kotlin.jvm.functions.Function0 cb : (Iterable<kotlin.jvm.functions.Function0>) drained) cb.invoke();
        }
    }
}
