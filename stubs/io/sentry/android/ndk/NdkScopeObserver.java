// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.SpanContext;
import io.sentry.protocol.User;

public class NdkScopeObserver {
    public static void b(NdkScopeObserver observer, User user) {
    }

    public static void e(NdkScopeObserver observer, Breadcrumb breadcrumb) {
    }

    public static void f(NdkScopeObserver observer, SpanContext context) {
    }

    public static void h(NdkScopeObserver observer, byte[] data, String name) {
    }

    public static void a(NdkScopeObserver observer) {
    }
}
