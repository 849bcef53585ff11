/*
 * Drives one render as a small state machine. onEvent applies each event to HarvestState, collects
 * a list of effects, and then carries them out: it posts the settle timer, runs the
 * HTML-extracting script, or finishes. Phases move from STARTED to LOADED when a started page
 * finishes, then to HARVESTING on idle or a forced harvest, and complete moves any earlier phase
 * to DONE. After DONE, events produce no effects. finish tears down in a fixed order: it closes
 * the UrlGuard and cancels its futures, removes the timers and the layout listener, detaches the
 * view and either parks it or destroys it, and only then sends the result to onResult.
 */
package app.render;

import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

import app.media.CallbackLambda;

import envelope.RenderEnvelopes;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One in-flight render: runs a {@link RenderRequest} from creation to finish
 * while events are fed to {@link #onEvent}.
 *
 * <p>It owns the per-session state — the WebView, the request guard, the
 * phase state, the layout listener — plus its three watchdog tasks.
 */
public final class HtmlHarvester {
    /**
     * Holds the session's pending futures and two executors; finish closes it, cancels the futures
     * and shuts both executors down.
     */
    public final UrlGuard executor;
    public final RenderRequest config;
    public final WebViewEngine engine;
    public final HarvestState state;
    /**
     * The three tasks are posted as the whole-render deadline (kind 0), the settle delay after
     * load (kind 1) and the 2000 ms harvest backstop (kind 2).
     */
    public final TaskRunnable timeoutTask = new TaskRunnable(this, 0);
    public final TaskRunnable loadTask = new TaskRunnable(this, 1);
    public final TaskRunnable harvestTimeoutTask = new TaskRunnable(this, 2);
    public final CallbackLambda onResult;
    public WebView webView;
    public LayoutChangeListener layoutListener;
    public boolean finished;

    public HtmlHarvester(WebViewEngine engine, RenderRequest config, CallbackLambda onResult) {
        this.engine = engine;
        this.config = config;
        this.onResult = onResult;
        // settleMillis becomes the delay between page finish and harvest, and maxChars becomes the
        // cap on the returned HTML length.
        this.state = new HarvestState(config.settleMillis, config.url, config.maxChars);
        this.executor = new UrlGuard();
    }

    public final void onEvent(RenderEvent event) {
        Handler handler = engine.handler;
        RenderEvent e = event;
        // Renderer loss reported after the render is done is left to the holder.
        if (Intrinsics.areEqual(e, RenderProcessGoneEvent.INSTANCE) && state.state == HarvestPhase.DONE) {
            // Returning here skips the effect loop, so no second finish runs for a session that is
            // already done.
            WebViewHolder.destroy();
            return;
        }
        // Effects are gathered first and run after the state change, so a re-entrant onEvent call,
        // as on the view-less harvest path, sees the new phase.
        List<RenderResult> effects = CollectionsKt.emptyList();
        if (state.state != HarvestPhase.DONE) {
            if (e instanceof MainFramePageStarted) {
                // Records that the main frame began loading, which a later finish requires;
                // ExternalNavigation also checks this flag.
                state.hasContent = true;
                state.finalUrl = ((MainFramePageStarted) e).url;
            } else if (e instanceof MainFramePageFinished) {
                // Only a load whose start was reported counts as loaded.
                if (state.state == HarvestPhase.STARTED && state.hasContent) {
                    state.finalUrl = ((MainFramePageFinished) e).url;
                    state.state = HarvestPhase.LOADED;
                    // LOADED posts the settle timer; a DocumentIdle in LOADED or a HarvestNow can
                    // start harvesting, and whichever comes first wins because both leave LOADED.
                    effects = CollectionsKt.listOf(new StartSettleTimer(state.timeoutMs));
                }
            } else if (Intrinsics.areEqual(e, DocumentIdle.INSTANCE)) {
                if (state.state == HarvestPhase.LOADED) {
                    state.state = HarvestPhase.HARVESTING;
                    effects = CollectionsKt.listOf(EvaluateHtml.INSTANCE);
                }
            } else if (Intrinsics.areEqual(e, HarvestNow.INSTANCE)) {
                // HarvestNow also works from STARTED, so a page that never reported a finish can
                // still be read.
                if (state.state == HarvestPhase.STARTED || state.state == HarvestPhase.LOADED) {
                    state.state = HarvestPhase.HARVESTING;
                    effects = CollectionsKt.listOf(EvaluateHtml.INSTANCE);
                }
            } else if (e instanceof Harvested) {
                // Only a Harvested event during HARVESTING counts; complete moves the phase to
                // DONE, so a duplicate result, or one arriving after harvest_timeout, is dropped.
                if (state.state == HarvestPhase.HARVESTING) {
                    Harvested harvested = (Harvested) e;
                    String html = harvested.html;
                    RenderOutcome outcome;
                    if (html != null && !StringsKt.isBlank(html)) {
                        // Example: with maxLength 1000 and 1500 chars, the first 1000 are kept; if
                        // the 1000th is a high surrogate the trim below removes it, leaving 999.
                        if (html.length() > state.maxLength) html = html.substring(0, state.maxLength);

                        // Drop a high surrogate left dangling by the cut.
                        if (html.length() > 0 && Character.isHighSurrogate(StringsKt.last(html))) {
                            html = html.substring(0, Math.max(0, html.length() - 1));
                        }

                        // Without an http(s) href, fall back to the last main-frame
                        // URL, then to the requested one.
                        String href = harvested.href;
                        if (href == null || !StringsKt.startsWith(href, "http://", true) && !StringsKt.startsWith(href, "https://", true)) {
                            href = state.finalUrl;
                            if (href == null) href = state.url;
                        }
                        outcome = new Page(html, href);
                    } else {
                        // Null, empty or whitespace-only HTML is reported as empty.
                        outcome = new Failure("empty");
                    }
                    effects = state.complete(outcome);
                }
            } else if (Intrinsics.areEqual(e, HarvestTimeoutEvent.INSTANCE)) {
                // The backstop counts only while the script's result is awaited; in any other
                // phase it is ignored.
                if (state.state == HarvestPhase.HARVESTING) {
                    effects = state.complete(new Failure("harvest_timeout"));
                }
            } else if (Intrinsics.areEqual(e, MainFrameErrorEvent.INSTANCE)) {
                // This and the branches below end the render from any phase before DONE, except
                // external navigation, which is conditional.
                effects = state.complete(new Failure("load_failed"));
            } else if (Intrinsics.areEqual(e, DownloadEvent.INSTANCE)) {
                effects = state.complete(new Failure("download"));
            } else if (Intrinsics.areEqual(e, BlockedRequestEvent.INSTANCE)) {
                effects = state.complete(new Failure("blocked_navigation"));
            } else if (Intrinsics.areEqual(e, ExternalNavigationEvent.INSTANCE)) {
                // External navigation fails the render only before any main-frame start; once
                // loading has begun it is ignored.
                if (!state.hasContent) {
                    effects = state.complete(new Failure("empty"));
                }
            } else if (Intrinsics.areEqual(e, RenderProcessGoneEvent.INSTANCE)) {
                effects = state.complete(new Failure("renderer_gone"));
            } else if (Intrinsics.areEqual(e, SafeBrowsingEvent.INSTANCE)) {
                effects = state.complete(new Failure("safe_browsing"));
            } else if (Intrinsics.areEqual(e, SupersededEvent.INSTANCE)) {
                effects = state.complete(new Failure("superseded"));
            } else if (Intrinsics.areEqual(e, ActivityGoneEvent.INSTANCE)) {
                effects = state.complete(new Failure("activity_gone"));
            } else {
                if (!Intrinsics.areEqual(e, NotLaidOutEvent.INSTANCE)) {
                    // Any event without a branch throws, so each new RenderEvent type needs its
                    // own case here.
                    throw new NoWhenBranchMatchedException();
                }
                effects = state.complete(new Failure("not_laid_out"));
            }
        }
        for (RenderResult it : effects) {
            if (it instanceof StartSettleTimer) {
                // The settle task fires after the state's timeoutMs; its own handling of the
                // render happens when it runs.
                handler.postDelayed(loadTask, ((StartSettleTimer) it).millis);
            } else if (Intrinsics.areEqual(it, EvaluateHtml.INSTANCE)) {
                if (layoutListener != null) {
                    WebView wv = webView;
                    if (wv != null) {
                        // Once harvesting starts the layout listener is removed and cleared, so a
                        // later layout cannot act on this render.
                        wv.removeOnLayoutChangeListener(layoutListener);
                    }
                }
                layoutListener = null;
                WebView wv = webView;
                if (wv == null) {
                    // Without a view, a null result is fed straight back in, and the Harvested
                    // branch ends the render as empty.
                    onEvent(new Harvested(null, null));
                } else {
                    // Backstop for a script that never reports a result.
                    handler.postDelayed(harvestTimeoutTask, 2000L);
                    // The script cuts outerHTML at maxChars, drops a trailing high surrogate,
                    // replaces any remaining lone surrogate with U+FFFD (using toWellFormed when
                    // it exists), and returns html and href as a JSON string.
                    wv.evaluateJavascript(StringsKt.trimIndent("\n" +
                                    "            (function () {\n" +
                                    "              var root = document.documentElement;\n" +
                                    "              var h = root ? root.outerHTML : '';\n" +
                                    "              h = h.slice(0, " + config.maxChars + ");\n" +
                                    "              var last = h.charCodeAt(h.length - 1);\n" +
                                    "              if (last >= 0xD800 && last <= 0xDBFF) h = h.slice(0, -1);\n" +
                                    "              h = typeof h.toWellFormed === 'function' ? h.toWellFormed()\n" +
                                    "                : h.replace(/[\\uD800-\\uDBFF](?![\\uDC00-\\uDFFF])|(?<![\\uD800-\\uDBFF])[\\uDC00-\\uDFFF]/g, '\\uFFFD');\n" +
                                    "              return JSON.stringify({ html: h, href: String(location.href) });\n" +
                                    "            })()\n        "),
                            new ValueCallbackAdapter(0, this, engine));
                }
            } else if (it instanceof RenderFinish) {
                finish(((RenderFinish) it).outcome);
            }
        }
    }

    public final void finish(RenderOutcome outcome) {
        // A renderer that is still alive and was laid out is terminated and its
        // view handed to WebViewHolder; otherwise the view is destroyed here.
        boolean alive = !finished
                && !Intrinsics.areEqual(outcome, new Failure("renderer_gone"))
                && !Intrinsics.areEqual(outcome, new Failure("not_laid_out"));
        // The guard is marked closed and its pending map is emptied under the guard's lock; the
        // copied futures are cancelled, with interruption, after the lock is released.
        UrlGuard guard = executor;
        List futures;
        synchronized (guard) {
            guard.closed = true;
            Collection values = guard.pending.values();
            futures = CollectionsKt.toList(values);
            guard.pending.clear();
        }
        for (Future future : (List<Future>) futures) {
            future.cancel(true);
        }
        // shutdownNow on both executors drops queued work and interrupts running tasks.
        guard.fetchExecutor.shutdownNow();
        guard.callbackExecutor.shutdownNow();
        Handler handler = engine.handler;
        // All three timers are removed whether or not they were posted; removing a runnable that
        // was never posted does nothing.
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(loadTask);
        handler.removeCallbacks(harvestTimeoutTask);
        if (layoutListener != null) {
            if (webView != null) {
                webView.removeOnLayoutChangeListener(layoutListener);
            }
        }
        layoutListener = null;
        // The active slot is cleared only if it still points to this session, so a newer session
        // stays registered.
        if (engine.activeSession == this) {
            engine.activeSession = null;
        }
        WebView wv = webView;
        if (wv != null) {
            // webView is set to null before teardown, so a second finish call skips this block.
            webView = null;
            wv.stopLoading();
            {
                ViewParent parent = wv.getParent();
                ViewGroup owner = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (owner != null) {
                    owner.removeView(wv);
                }
            }
            WebViewRenderProcess renderProcess;
            // Parking requires an alive outcome, a renderer process the view can report, and a
            // terminate call that returns true; every other case goes to destroy.
            boolean rendererDead = alive
                    && (renderProcess = wv.getWebViewRenderProcess()) != null
                    && renderProcess.terminate();
            if (rendererDead) {
                // The holder keeps one view: any previously parked view is cleared and destroyed
                // before this one replaces it, and the release task is posted again for 1500 ms
                // from now.
                WebView held = WebViewHolder.webView;
                if (held != null) {
                    held.clearCache(true);
                    held.destroy();
                }
                WebViewHolder.webView = wv;
                Handler mainHandler = WebViewHolder.mainHandler;
                ShutdownTask releaseTask = WebViewHolder.destroyTask;
                mainHandler.removeCallbacks(releaseTask);
                mainHandler.postDelayed(releaseTask, 1500L);
            } else {
                wv.clearCache(true);
                wv.destroy();
            }
            // busy is reset and a new clear is requested with refresh set to true, so the next
            // render waits for the web data to be wiped again.
            engine.busy = false;
            engine.profile.whenReady(true, ReadyCallbacks.AFTER_RELEASE);
        }
        Map result;
        // A Page becomes a map of renderId, html and finalUrl; a Failure becomes the envelope
        // RenderEnvelopes.failure builds from its code.
        if (outcome instanceof Page) {
            result = MapsKt.mapOf(
                    new Pair<>("renderId", config.renderId),
                    new Pair<>("html", ((Page) outcome).html),
                    new Pair<>("finalUrl", ((Page) outcome).finalUrl));
        } else {
            if (!(outcome instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            result = RenderEnvelopes.failure(config.renderId, ((Failure) outcome).code);
        }
        // The result goes out last, after all the teardown above has run.
        onResult.invoke(result);
    }
}
