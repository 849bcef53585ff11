// Stand-in for a class of the AndroidX WebKit library (profile store); only the members this project calls.
// The default profile holds the platform's cookie manager and web storage; its service-worker
// settings are kept here, as Robolectric serves no ServiceWorkerController.
package profiles;

import android.webkit.CookieManager;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebStorage;
import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import webcompat.ProfileHandle;

public class ProfileStore {
    static final ProfileStore INSTANCE = new ProfileStore();
    final ProfileHandle defaultProfile = new ProfileHandle();

    ProfileStore() {
        // These settings only hold the values set on them; no service worker reads them in this
        // stub.
        ServiceWorkerWebSettings settings = new ServiceWorkerWebSettings() {
            int cacheMode = -1;
            boolean contentAccess = true, fileAccess = true, blockNetworkLoads;

            @Override public void setCacheMode(int mode) { cacheMode = mode; }
            @Override public int getCacheMode() { return cacheMode; }
            @Override public void setAllowContentAccess(boolean allow) { contentAccess = allow; }
            @Override public boolean getAllowContentAccess() { return contentAccess; }
            @Override public void setAllowFileAccess(boolean allow) { fileAccess = allow; }
            @Override public boolean getAllowFileAccess() { return fileAccess; }
            @Override public void setBlockNetworkLoads(boolean flag) { blockNetworkLoads = flag; }
            @Override public boolean getBlockNetworkLoads() { return blockNetworkLoads; }
        };
        ServiceWorkerController controller = new ServiceWorkerController() {
            @Override public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return settings; }
            // The client is ignored here, unlike the platform controller, which calls it for
            // service-worker requests.
            @Override public void setServiceWorkerClient(ServiceWorkerClient client) { }
        };
        defaultProfile.delegate = new ProfileBoundaryInterface() {
            @Override public CookieManager getCookieManager() { return CookieManager.getInstance(); }
            @Override public WebStorage getWebStorage() { return WebStorage.getInstance(); }
            @Override public ServiceWorkerController getServiceWorkerController() { return controller; }
        };
    }

    public static ProfileStore getInstance() {
        return INSTANCE;
    }

    public ProfileHandle getDefaultProfile() {
        return defaultProfile;
    }
}
