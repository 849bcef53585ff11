/*
 * Configures a WebView as a hidden, locked-down page renderer. It also owns the state its clients
 * share: the host guard, the event callback, a main-looper handler and the main-frame navigation
 * counter. setupWebView installs a kind-0 GuardedWebViewClient that reads this state.
 * GuardResultCallback and LoadUrlTask later use the same state to apply redirect verdicts on the
 * main thread.
 */
package app.render;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import app.media.CallbackLambda;
import kotlin.text.StringsKt;
import net.galvotia.samlingapp.MainActivity;

import java.util.Collections;

public final class WebViewController {
   public final UrlGuard guard;
   public final CallbackLambda callback;
   public final Handler handler;
   /** Incremented for every main-frame navigation; used to drop stale guard results. */
   public volatile int navigationCount;

   public WebViewController(MainActivity activity, UrlGuard guard, CallbackLambda callback) {
      this.guard = guard;
      this.callback = callback;
      // The main looper means posted LoadUrlTasks touch the WebView on the UI thread, as WebView
      // requires.
      this.handler = new Handler(Looper.getMainLooper());
   }

   public final void setupWebView(WebView view, ViewGroup container, WebDataCleaner cleaner, String userAgent) {
      cleaner.useCompatCookies.invoke();
      // The named profile is set only when the cleaner's check returns true, and otherwise the
      // view keeps its default profile.
      if ((Boolean) cleaner.useCompat.invoke()) {
         WebViewCompat.setProfile(view, "page_render");
      }
      cleaner.disableNetworkLoads();
      // Third-party cookies are refused for this view only, through the cookie manager the cleaner
      // provides.
      cleaner.getCookieManager().setAcceptThirdPartyCookies(view, false);
      WebSettings settings = view.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setDomStorageEnabled(true);
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setUserAgentString(userAgent);
      // Images are not fetched from the network, so pages render without them.
      settings.setBlockNetworkImage(true);
      // Always fetch and never read the cache.
      settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      // Fixed at 100% so the system font-size setting cannot change the layout.
      settings.setTextZoom(100);
      settings.setAllowFileAccess(false);
      settings.setAllowContentAccess(false);
      settings.setAllowFileAccessFromFileURLs(false);
      settings.setAllowUniversalAccessFromFileURLs(false);
      // HTTP content is refused inside HTTPS pages.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      settings.setDatabaseEnabled(false);
      settings.setSupportMultipleWindows(false);
      settings.setJavaScriptCanOpenWindowsAutomatically(false);
      settings.setMediaPlaybackRequiresUserGesture(true);
      settings.setGeolocationEnabled(false);
      settings.setSafeBrowsingEnabled(true);
      if (WebViewFeature.isFeatureSupported("REQUESTED_WITH_HEADER_ALLOW_LIST")) {
         // An empty allow list: no origin is sent the app-identifying X-Requested-With header.
         WebSettingsCompat.setRequestedWithHeaderOriginAllowList(view.getSettings(), Collections.emptySet());
      }
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      // Kind 0 with this controller as owner sends every guard check and event back here.
      view.setWebViewClient(new GuardedWebViewClient(0, this));
      view.setWebChromeClient(new DefaultChromeClient());
      view.setDownloadListener(new DownloadListenerAdapter(this));
      // The page keeps its layout and renders but is not shown.
      view.setVisibility(View.INVISIBLE);
      view.setFocusable(false);
      view.setFocusableInTouchMode(false);
      // This view and its descendants are hidden from accessibility and excluded from autofill.
      view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
      view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
      // Index 0 puts it behind the container's other children.
      container.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
   }

   /**
    * The match is case-insensitive, so HTTPS passes, while a null URI or scheme gives false.
    */
   public static final boolean isHttpUrl(WebViewController controller, Uri uri) {
      return StringsKt.equals(uri != null ? uri.getScheme() : null, "http", true)
         || StringsKt.equals(uri != null ? uri.getScheme() : null, "https", true);
   }
}
