// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.protocol;

public class SentryId {
}
