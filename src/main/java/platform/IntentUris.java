package platform;

import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;

/** The stream URIs of a share, read with the typed getters of API 33. */
public final class IntentUris {
    private IntentUris() {
    }

    public static ArrayList<Uri> streamUris(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static Uri streamUri(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
