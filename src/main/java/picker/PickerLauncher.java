package picker;

import android.content.Intent;
import java.util.List;
import s4.l_2;

/** Starts the pickers on the activity and hands their results to the listener of the request code. */
public final class PickerLauncher {
    public final l_2 activity;

    public PickerLauncher(l_2 activity) {
        this.activity = activity;
    }

    public void startForResult(Intent intent, int requestCode, l_2.ResultListener listener) {
        activity.resultListeners.put(requestCode, listener);
        activity.startActivityForResult(intent, requestCode);
    }

    /** One MIME type is set as the type; several go to EXTRA_MIME_TYPES under any type. */
    public static void setTypes(Intent intent, TypeGroup typeGroup) {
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
