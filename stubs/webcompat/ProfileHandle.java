// Stand-in for a class of the AndroidX WebKit library (a WebView profile); only the members this project calls.
package webcompat;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

public class ProfileHandle {
    public ProfileBoundaryInterface delegate;
}
