// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.cache;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.util.Collection;

/**
 * Every method here has an empty body, so nothing is stored, unlike the library's observer, which
 * writes scope values to its cache.
 */
public class PersistingScopeObserver {
    public static void c(PersistingScopeObserver observer, User user) {
    }

    public static void d(PersistingScopeObserver observer, Collection<String> fingerprint) {
    }

    public static void f(PersistingScopeObserver observer, SentryId id) {
    }

    public static void h(PersistingScopeObserver observer, String value) {
    }

    public static void i(PersistingScopeObserver observer, Request request) {
    }

    public static void k(PersistingScopeObserver observer, SentryLevel level) {
    }

    public static void l(PersistingScopeObserver observer, Runnable task) {
    }

    public static void m(PersistingScopeObserver observer, Contexts contexts) {
    }

    public static void n(PersistingScopeObserver observer, Breadcrumb breadcrumb) {
    }

    public static void b(PersistingScopeObserver observer, io.sentry.SpanContext context, io.sentry.IScope scope) {
    }
}
