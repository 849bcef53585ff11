// Stand-in for a class of the error-reporting library (io.sentry; minified merged actions); only the members this project calls.
package io.sentry.util;

public class a_2 {
    public a_2(int kind, Object target) {
    }
}
