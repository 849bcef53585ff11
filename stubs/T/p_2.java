// Stand-in for a class of the emoji-font library (minified, package T); only the members this project calls.
package T;

import java.util.concurrent.ThreadPoolExecutor;

public class p_2 {
    public Object d;
    public ThreadPoolExecutor f;

    public void a(l_2 callback) {
    }
}
