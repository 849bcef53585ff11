// Stand-in for a class of the AndroidX WebKit library; only the members this project calls.
package androidx.webkit;

import android.webkit.WebView;

public class WebViewCompat {
    public static void setProfile(WebView webView, String profileName) {
    }
}
