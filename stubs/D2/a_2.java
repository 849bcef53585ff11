// Stand-in for a minified kotlin-stdlib helper; hands the work on to kotlin-stdlib.
package D2;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a_2 {
    public static List U(Object element) {
        return CollectionsKt.listOf(element);
    }
}
