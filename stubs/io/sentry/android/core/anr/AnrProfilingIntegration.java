// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.core.anr;

public class AnrProfilingIntegration {
    public static void b(AnrProfilingIntegration integration, AnrProfileManager manager) {
    }

    public static void a(AnrProfilingIntegration integration) {
    }
}
