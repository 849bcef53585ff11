// Stand-in for a minified kotlin-stdlib helper; hands the work on to kotlin-stdlib.
package s5;

import kotlin.text.StringsKt;

public final class q {
    public static boolean z(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
