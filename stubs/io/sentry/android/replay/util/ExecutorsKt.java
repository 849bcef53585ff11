// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.replay.util;

import io.sentry.SentryOptions;

public class ExecutorsKt {
    public static void a(Runnable task, SentryOptions options, String name) {
    }
}
