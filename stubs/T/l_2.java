// Stand-in for a class of the emoji-font library (minified, package T); only the members this project calls.
package T;

import android.support.v4.media.session.a_2;

import java.util.concurrent.ThreadPoolExecutor;

public class l_2 {
    public l_2(a_2 callback, ThreadPoolExecutor executor) {
    }
}
