// Stand-in for a minified kotlin-stdlib helper; hands the work on to kotlin-stdlib.
package s5;

import kotlin.text.StringsKt;

public final class o_2 {
    /** Whether the text is a number that Double.parseDouble takes. */
    public static boolean t(String text) {
        return StringsKt.toDoubleOrNull(text) != null;
    }
}
