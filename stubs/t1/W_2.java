// Stand-in for a class of the media transformer library (minified, package t1); only the members this project calls.
package t1;

import android.graphics.Bitmap;

public class W_2 {
    public void a(Bitmap bitmap, c0.q info) {
    }
}
