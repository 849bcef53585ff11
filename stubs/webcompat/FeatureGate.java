// Stand-in for an AndroidX WebKit internal (feature checks); only the members this project calls.
package webcompat;

public class FeatureGate {
    public static final FeatureGate PROFILE_API = new FeatureGate("MULTI_PROFILE");
    public static final FeatureGate STORAGE_DELETION = new FeatureGate("DELETE_BROWSING_DATA");
    final String feature;

    FeatureGate(String feature) {
        this.feature = feature;
    }

    public boolean isSupported() {
        return androidx.webkit.WebViewFeature.isFeatureSupported(feature);
    }

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not supported by this WebView");
    }
}
