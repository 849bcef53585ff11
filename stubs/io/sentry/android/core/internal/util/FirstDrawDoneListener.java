// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.core.internal.util;

import android.view.Window;

import io.sentry.android.core.BuildInfoProvider;

public class FirstDrawDoneListener {
    public static void a(Window window, Window.Callback callback, Runnable runnable, BuildInfoProvider provider) {
    }
}
