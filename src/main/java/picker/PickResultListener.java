package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import s4.l_2;

/**
 * Answers a picker call from its activity result: kind 0 one document's URI, kind 1 all the URIs,
 * kind 2 the folder's tree URI; a cancelled pick answers null.
 */
public final class PickResultListener implements l_2.ResultListener {
    public final PickerLauncher launcher;
    public final PickerReply reply;
    public final int kind;

    public PickResultListener(PickerLauncher launcher, PickerReply reply, int kind) {
        this.launcher = launcher;
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            reply.success(null);
        } else if (kind == 1) {
            List<String> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri().toString());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData().toString());
            }
            reply.success(uris);
        } else {
            reply.success(data.getData() == null ? null : data.getData().toString());
        }
    }
}
