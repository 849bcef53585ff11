// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.core.internal.modules;

public class AssetsModulesLoader {
    public static void a(AssetsModulesLoader loader) {
    }
}
