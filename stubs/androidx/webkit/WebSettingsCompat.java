// Stand-in for a class of the AndroidX WebKit library; only the members this project calls.
// Robolectric's WebView sends no requests, so it has no X-Requested-With header to restrict.
package androidx.webkit;

import android.webkit.WebSettings;
import java.util.Set;

public class WebSettingsCompat {
    public static void setRequestedWithHeaderOriginAllowList(WebSettings settings, Set<String> allowList) {
    }
}
