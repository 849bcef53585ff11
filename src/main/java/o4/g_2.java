package o4;

import L4.h_2;
import Q4.r_2;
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
public final class g_2 implements l_2.ResultListener {
    public final r_2 binding;
    public final h_2 result;
    public final int kind;

    public g_2(r_2 binding, h_2 result, int kind) {
        this.binding = binding;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            result.success(null);
        } else if (kind == 1) {
            List<String> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri().toString());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData().toString());
            }
            result.success(uris);
        } else {
            result.success(data.getData() == null ? null : data.getData().toString());
        }
    }
}
