// Stand-in for an interface of the WebView support-library boundary (AndroidX WebKit); only the members this project calls.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    InvocationHandler convertWebStorage(Object webStorage);
}
