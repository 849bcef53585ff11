// Stand-in for a class of the media player library (minified, package m0); only the members this project calls.
package m0;

import java.util.concurrent.ExecutorService;

public class w_2 {
    public static Object p;
    public static int r;
    public static ExecutorService q;
}
