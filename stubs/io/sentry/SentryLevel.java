// Stand-in for an enum of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry;

public enum SentryLevel {
}
