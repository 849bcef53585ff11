// Stand-in for a class of a library (minified, package J3); only the members this project calls.
package J3;

import android.content.Intent;

public class g_2 {
    public void b(Intent intent) {
    }
}
