/*
 * Runs on the main thread to apply a guard verdict for a redirected main-frame navigation. If the
 * guard is still open and no newer main-frame navigation has begun, it loads the URL with the
 * original headers when allowed and reports a block when not.
 */
package app.render;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Map;

public final class LoadUrlTask implements Runnable {
   public final WebViewController controller;
   public final int navigationId;
   public final boolean allowed;
   public final WebView webView;
   public final Uri uri;
   public final Map headers;

   public LoadUrlTask(WebViewController controller, int navigationId, boolean allowed, WebView webView, Uri uri, Map headers) {
      this.controller = controller;
      this.navigationId = navigationId;
      this.allowed = allowed;
      this.webView = webView;
      this.uri = uri;
      this.headers = headers;
   }

   @Override
   public final void run() {
      WebViewController controller = this.controller;
      int navigationId = this.navigationId;
      boolean allowed = this.allowed;
      WebView webView = this.webView;
      Uri uri = this.uri;
      Map headers = this.headers;
      // Results for a stale navigation or after the guard was disabled are ignored.
      if (!controller.guard.closed && navigationId == controller.navigationCount) {
         if (allowed) {
            // Loads into the view captured with the redirect, using the headers of the original
            // request.
            webView.loadUrl(uri.toString(), headers);
            return;
         }
         // The redirect was already cancelled, so a denied one leaves the page unloaded and this
         // event is the only signal.
         controller.callback.invoke(BlockedRequestEvent.INSTANCE);
      }
   }
}
