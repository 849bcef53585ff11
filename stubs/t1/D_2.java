// Stand-in for a class of the media transformer library (minified, package t1); only the members this project calls.
package t1;

import android.media.metrics.EditingSession;

public class D_2 {
    public boolean p;
    public EditingSession o;
}
