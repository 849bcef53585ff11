// Stand-in for a minified kotlin-stdlib helper; hands the work on to kotlin-stdlib.
package W4;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class i_2 {
    public static Object y0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static List F0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
