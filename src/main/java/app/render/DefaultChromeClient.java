/*
 * Answers every browser-chrome request from page content with a refusal and shows no UI. It
 * declines geolocation, device permissions, new windows, file choosers and JavaScript dialogs, and
 * swallows console messages. Each override stands alone and keeps no state.
 */
package app.render;

import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Chrome client that denies every prompt, permission, popup and file chooser. */
public final class DefaultChromeClient extends WebChromeClient {
   @Override
   public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
      // Denies the origin, and the last false means the decision is not kept, so a later request
      // comes back here.
      callback.invoke(origin, false, false);
   }

   @Override
   public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
      return false;
   }

   @Override
   public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      // Returning true marks the message as handled, so WebView does not log it.
      return true;
   }

   @Override
   public final void onPermissionRequest(PermissionRequest request) {
      request.deny();
   }

   @Override
   public final boolean onShowFileChooser(
      WebView view, ValueCallback callback, android.webkit.WebChromeClient.FileChooserParams params
   ) {
      // A null value cancels the chooser, and returning true tells WebView the request was
      // handled, so no picker opens.
      callback.onReceiveValue(null);
      return true;
   }

   @Override
   public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      // Cancel resolves the dialog without showing it, and true keeps WebView from drawing its own
      // dialog; the three handlers below work the same way.
      result.cancel();
      return true;
   }

   @Override
   public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
      result.cancel();
      return true;
   }

   @Override
   public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
      result.cancel();
      return true;
   }

   @Override
   public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
      result.cancel();
      return true;
   }
}
