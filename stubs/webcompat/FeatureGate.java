// Stand-in for an AndroidX WebKit internal (feature checks); only the members this project calls.
package webcompat;

public class FeatureGate {
    public static final FeatureGate PROFILE_API = new FeatureGate();
    public static final FeatureGate STORAGE_DELETION = new FeatureGate();

    public boolean isSupported() {
        return false;
    }

    public static UnsupportedOperationException unsupported() {
        return null;
    }
}
