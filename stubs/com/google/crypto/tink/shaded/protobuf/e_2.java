// Stand-in for a minified helper class of a library; only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

public class e_2 {
    /** Joins the five parts, as the outlined string concatenation did. */
    public static String e(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    public static void p(Object closeable) {
    }
}
