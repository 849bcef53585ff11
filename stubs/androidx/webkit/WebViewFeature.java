// Stand-in for a class of the AndroidX WebKit library; only the members this project calls.
package androidx.webkit;

public class WebViewFeature {
    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
