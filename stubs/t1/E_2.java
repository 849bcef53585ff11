// Stand-in for a class of the media transformer library (minified, package t1); only the members this project calls.
package t1;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.util.SparseIntArray;

import java.util.ArrayList;

public class E_2 {
    public static SparseIntArray f;
    public D_2 e;

    public EditingEndedEvent.Builder a(int state) {
        return null;
    }

    public void f(EditingEndedEvent.Builder builder, Q_2 result, boolean ended) {
    }

    public static ArrayList c(Object items) {
        return null;
    }

    public static MediaItemInfo d(Q_2 result) {
        return null;
    }
}
