// Stand-in for a class of the media transformer library (minified, package t1); only the members this project calls.
package t1;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;

public class B_2 {
    public static void h(EditingEndedEvent.Builder builder, int percent) {
    }

    public static void i(EditingEndedEvent.Builder builder, MediaItemInfo info) {
    }

    public static void o(EditingEndedEvent.Builder builder, MediaItemInfo info) {
    }
}
