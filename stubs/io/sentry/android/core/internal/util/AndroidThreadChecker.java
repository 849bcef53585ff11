// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.core.internal.util;

public class AndroidThreadChecker {
    public static void a() {
    }
}
