/*
 * Receives the guard's boolean verdict for a main-frame redirect. It posts that verdict, together
 * with the navigation id, view, URL and headers captured when the redirect was seen, to the
 * controller's handler as a LoadUrlTask.
 */
package app.render;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GuardResultCallback extends Lambda implements Function1 {
   public final WebViewController controller;
   public final int navigationId;
   public final WebView webView;
   public final Uri uri;
   public final Map headers;

   public GuardResultCallback(WebViewController controller, int navigationId, WebView webView, Uri uri, Map headers) {
      super(1);
      this.controller = controller;
      this.navigationId = navigationId;
      this.webView = webView;
      this.uri = uri;
      this.headers = headers;
   }

   @Override
   public final Object invoke(Object result) {
      // The argument must be a Boolean, or the cast throws.
      boolean allowed = (Boolean) result;
      WebViewController controller = this.controller;
      // Posting moves the WebView call onto the main looper, whatever thread delivered the
      // verdict.
      controller.handler.post(new LoadUrlTask(controller, this.navigationId, allowed, this.webView, this.uri, this.headers));
      return Unit.INSTANCE;
   }
}
