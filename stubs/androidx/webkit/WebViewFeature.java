// Stand-in for a class of the AndroidX WebKit library; only the members this project calls.
// Robolectric's WebView stands in for a current WebView, which has every feature this project asks for.
package androidx.webkit;

public class WebViewFeature {
    public static boolean isFeatureSupported(String feature) {
        return true;
    }
}
