package app.render;

import androidx.webkit.WebViewFeature;

import kotlin.jvm.functions.Function0;

/** What the installed WebView supports, asked when needed. */
public final class EngineProbes {
    public static final EngineProbes SETTINGS = new EngineProbes();
    /** Web data lives in a profile of its own. */
    public static final Function0<Boolean> USE_COMPAT = feature("MULTI_PROFILE");
    /** Storage can be deleted; a WebView without it is too old to render. */
    public static final Function0<Boolean> USE_COMPAT_FALLBACK = feature("DELETE_BROWSING_DATA");
    public static final Function0<Boolean> USE_COMPAT_COOKIES = feature("SERVICE_WORKER_BLOCK_NETWORK_LOADS");
    public static final Function0<Boolean> USE_COMPAT_STORAGE = feature("DELETE_BROWSING_DATA");
    public static final Function0<WebDataCleaner> PROFILE_FACTORY = WebDataCleaner::new;

    static Function0<Boolean> feature(String name) {
        return () -> WebViewFeature.isFeatureSupported(name);
    }
}
