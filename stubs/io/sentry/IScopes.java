// Stand-in for an interface of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry;

public interface IScopes {
}
