/*
 * Holds a WebView reference in one public, mutable field.
 */
package app.main;

import android.webkit.WebView;

public final class WebPageHost {
    public WebView webView;
}
