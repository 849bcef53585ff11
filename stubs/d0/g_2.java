// Stand-in for a minified class holding a kotlin-stdlib helper (Result's failure); hands the work on to kotlin-stdlib.
package d0;

import kotlin.ResultKt;

public class g_2 {
    public static Object m(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
