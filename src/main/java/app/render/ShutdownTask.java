/*
 * Runs one static action chosen by kind. Kind 0 tears down the shared WebView through
 * WebViewHolder.destroy, and kinds 1 and 2 call static methods of Sentry's thread checker and NDK
 * classes. Any other kind only reads a static field of AlarmManagerSchedulerBroadcastReceiver.
 */
package app.render;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.sentry.android.core.internal.util.AndroidThreadChecker;
import io.sentry.android.ndk.SentryNdk;

public final class ShutdownTask implements Runnable {
    public final int kind;

    public ShutdownTask(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                WebViewHolder.destroy();
                return;
            }
            case 1: {
                AndroidThreadChecker.a();
                return;
            }
            case 2: {
                SentryNdk.a();
                return;
            }
            default: {
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
        }
    }
}
