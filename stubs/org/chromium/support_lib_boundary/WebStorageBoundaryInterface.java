// Stand-in for an interface of the WebView support-library boundary (AndroidX WebKit); only the members this project calls.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Executor;

public interface WebStorageBoundaryInterface {
    void deleteBrowsingData(Executor callbackExecutor, Runnable doneCallback);
}
