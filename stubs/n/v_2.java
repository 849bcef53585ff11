// Stand-in for a minified kotlin-stdlib helper (ranges); hands the work on to kotlin-stdlib.
package n;

import kotlin.ranges.RangesKt;

public final class v_2 {
    public static int f(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
