// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.core;

import io.sentry.IScopes;
import io.sentry.SentryOptions;

public class EnvelopeFileObserverIntegration {
    public static void a(EnvelopeFileObserverIntegration integration, IScopes scopes, SentryOptions options, String path) {
    }
}
