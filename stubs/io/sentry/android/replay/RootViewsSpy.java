// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.replay;

public class RootViewsSpy {
    public static class Companion {
        public void a(RootViewsSpy spy) {
        }
    }
}
