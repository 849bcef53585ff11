// Stand-in for a minified kotlin-stdlib helper; hands the work on to kotlin-stdlib.
package W4;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class t_2 {
    public static Map d0(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map e0(Pair... pairs) {
        return MapsKt.hashMapOf(pairs);
    }
}
