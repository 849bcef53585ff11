// Stand-in for kotlin-stdlib's Result box (minified name); hands the work on to kotlin-stdlib.
package V4;

import kotlin.Result;

public final class g_2 {
    public final Object o;

    public g_2(Object value) {
        this.o = value;
    }

    /** The failure's exception, or null for a value (Result.exceptionOrNull). */
    public static Throwable a(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
