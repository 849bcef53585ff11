// Stand-in for an interface of the WebView support-library boundary (AndroidX WebKit); only the members this project calls.
package org.chromium.support_lib_boundary;

import android.webkit.CookieManager;
import android.webkit.ServiceWorkerController;
import android.webkit.WebStorage;

public interface ProfileBoundaryInterface {
    CookieManager getCookieManager();

    WebStorage getWebStorage();

    ServiceWorkerController getServiceWorkerController();
}
