// Stand-in for a minified kotlin-stdlib helper; hands the work on to kotlin-stdlib.
package s5;

import kotlin.text.StringsKt;

public final class i_2 {
    /** Index of the string in the text, or -1; the int is the minifier's default-argument mask. */
    public static int J(CharSequence text, int mask, String string) {
        return StringsKt.indexOf(text, string, 0, false);
    }

    /** At most the first n chars of the string. */
    public static String Q(int n, String string) {
        return StringsKt.take(string, n);
    }

    public static boolean H(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence R(CharSequence text) {
        return StringsKt.trim(text);
    }
}
