/*
 * Per-activity render state: a main-looper handler, the generation that CreateEngineTask compares
 * against, the busy flag that HtmlHarvester resets and the active session. Its cleaner is the one
 * lazily built PROFILE value, so every engine shares the same clear queue and flags.
 */
package app.render;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.galvotia.samlingapp.MainActivity;

public final class WebViewEngine {
    /** Shared by all engines; created on first use. */
    public static final Lazy PROFILE = LazyKt.lazy(EngineProbes.PROFILE_FACTORY);
    public final MainActivity activity;
    public final EngineProbes settings;
    public final Handler handler;
    /**
     * A request whose captured value differs from this one is answered superseded.
     */
    public int generation;
    public boolean busy;
    public HtmlHarvester activeSession;
    public final WebDataCleaner profile;

    public WebViewEngine(MainActivity activity) {
        WebDataCleaner value = (WebDataCleaner) PROFILE.getValue();
        this.activity = activity;
        this.profile = value;
        this.settings = EngineProbes.SETTINGS;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
