// Stand-in for a minified kotlin-stdlib helper; hands the work on to kotlin-stdlib.
package W4;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class h_2 {
    public static List c0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
