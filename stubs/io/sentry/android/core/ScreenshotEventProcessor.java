// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.core;

import android.app.Activity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class ScreenshotEventProcessor {
    public static void b(ScreenshotEventProcessor processor, AtomicReference reference, Activity activity, CountDownLatch latch) {
    }
}
