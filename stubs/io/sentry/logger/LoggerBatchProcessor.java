// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.logger;

public class LoggerBatchProcessor {
    public static void a(LoggerBatchProcessor processor) {
    }
}
