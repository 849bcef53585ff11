package Q4;

import android.content.Intent;
import java.util.List;
import o4.k_2;
import s4.l_2;

/** Starts the pickers on the activity and hands their results to the listener of the request code. */
public final class r_2 {
    public final l_2 activity;

    public r_2(l_2 activity) {
        this.activity = activity;
    }

    public void I(Intent intent, int requestCode, l_2.ResultListener listener) {
        activity.resultListeners.put(requestCode, listener);
        activity.startActivityForResult(intent, requestCode);
    }

    /** One MIME type is set as the type; several go to EXTRA_MIME_TYPES under any type. */
    public static void H(Intent intent, k_2 typeGroup) {
        List<String> types = typeGroup == null ? null : typeGroup.mimeTypes;
        if (types == null || types.isEmpty()) {
            intent.setType("*/*");
        } else if (types.size() == 1) {
            intent.setType(types.get(0));
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
    }
}
