/*
 * Routes WebView loading events by kind. With kind 0 the owner is a WebViewController. In that
 * case each http or https request is checked against its UrlGuard, blocked hosts get an empty 403,
 * and non-web links are cancelled. Main-frame redirects are cancelled and reissued only after an
 * asynchronous guard check. Errors, crashes, Safe Browsing hits and page start and finish become
 * callback events. With any other kind, links load into a WebPageHolder's view and the other
 * events keep default behaviour.
 */
package app.render;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import app.main.WebPageHolder;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/** Kind 0 reports to a {@link WebViewController}; any other kind loads links into a {@link WebPageHolder}. */
public final class GuardedWebViewClient extends WebViewClient {
   /**
    * Selects the branch in every override, and the owner's type must match it or the casts fail.
    */
   public final int kind;
   public final Object owner;

   public GuardedWebViewClient(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      switch (kind) {
         case 0: {
            Uri url = request.getUrl();
            WebViewController controller = (WebViewController) this.owner;
            WebResourceResponse response;
            // A null response lets WebView fetch normally: non-web schemes skip the guard, and
            // hosts the guard approves go through.
            if (!WebViewController.isHttpUrl(controller, url) || controller.guard.check(url.getHost())) {
               response = null;
            } else {
               if (request.isForMainFrame()) {
                  // Only a blocked top-level page raises an event, while blocked subresources just
                  // fail.
                  controller.callback.invoke(BlockedRequestEvent.INSTANCE);
               }
               // Blocked hosts get an empty 403 response.
               byte[] body = new byte[0];
               ByteArrayInputStream stream = new ByteArrayInputStream(body);
               response = new WebResourceResponse("text/plain", "utf-8", 403, "Forbidden", MapsKt.emptyMap(), stream);
            }
            return response;
         }
         default:
            return super.shouldInterceptRequest(view, request);
      }
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      switch (kind) {
         case 0: {
            WebViewController controller = (WebViewController) this.owner;
            Uri url = request.getUrl();
            boolean forMainFrame = request.isForMainFrame();
            // Counted before any filtering, so every main-frame navigation, even one cancelled
            // below, makes pending guard results stale.
            if (forMainFrame) {
               controller.navigationCount++;
            }
            // Subframe about: URLs skip every check and fall through to return false, so they
            // load.
            if (request.isForMainFrame() || !StringsKt.equals(url.getScheme(), "about", true)) {
               if (!WebViewController.isHttpUrl(controller, url)) {
                  if (request.isForMainFrame()) {
                     controller.callback.invoke(ExternalNavigationEvent.INSTANCE);
                  }
                  // True cancels the load, and only a top-level attempt is reported as external.
                  return true;
               }
               // Main-frame redirects are only followed after the guard has checked the host.
               if (request.isRedirect() && request.isForMainFrame()) {
                  // Captures the current count, for example 5. If another main-frame navigation
                  // raises it to 6 before the verdict arrives, LoadUrlTask drops the result.
                  int navigationId = controller.navigationCount;
                  Map<String, String> requestHeaders = request.getRequestHeaders();
                  // The reissued load sends the same request headers, and a null map becomes
                  // empty.
                  Map headers = requestHeaders == null ? MapsKt.emptyMap() : requestHeaders;
                  UrlGuard guard = controller.guard;
                  String host = url.getHost();
                  GuardResultCallback onResult = new GuardResultCallback(controller, navigationId, view, url, headers);
                  try {
                     guard.callbackExecutor.execute(new DispatchTask(onResult, guard, host, 0));
                     // True cancels WebView's own redirect, and the guarded reload happens later
                     // only if the verdict allows it.
                     return true;
                  } catch (RejectedExecutionException e) {
                     // A rejected task counts as a denial, which still goes through LoadUrlTask
                     // and so is reported only for the current navigation.
                     onResult.invoke(Boolean.FALSE);
                     return true;
                  }
               }
            }
            // Ordinary web loads proceed, and their requests still meet the host check in
            // shouldInterceptRequest.
            return false;
         }
         default:
            ((WebPageHolder) this.owner).host.webView.loadUrl(request.getUrl().toString());
            return true;
      }
   }

   @Override
   public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      switch (kind) {
         case 0:
            ((WebViewController) this.owner).callback.invoke(RenderProcessGoneEvent.INSTANCE);
            // True tells WebView the crash was handled, so the app process is not killed.
            return true;
         default:
            return super.onRenderProcessGone(view, detail);
      }
   }

   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      switch (kind) {
         case 0:
            if (request.isForMainFrame()) {
               ((WebViewController) this.owner).callback.invoke(MainFrameErrorEvent.INSTANCE);
            }
            return;
         default:
            super.onReceivedError(view, request, error);
      }
   }

   @Override
   public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
      switch (kind) {
         case 0:
            // Returns to safety, where false means the hit is not reported to Safe Browsing, then
            // raises the event.
            callback.backToSafety(false);
            ((WebViewController) this.owner).callback.invoke(SafeBrowsingEvent.INSTANCE);
            return;
         default:
            super.onSafeBrowsingHit(view, request, threatType, callback);
      }
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      switch (kind) {
         case 0:
            ((WebViewController) this.owner).callback.invoke(new MainFramePageStarted(url));
            return;
         default:
            super.onPageStarted(view, url, favicon);
      }
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      switch (kind) {
         case 0:
            ((WebViewController) this.owner).callback.invoke(new MainFramePageFinished(url));
            return;
         default:
            super.onPageFinished(view, url);
      }
   }
}
