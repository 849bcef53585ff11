package n4;

import L4.h_2;

public final class a_2 {
    /** Answers the call with the failure. */
    public static void b(h_2 result, Exception error) {
        result.error(error);
    }
}
