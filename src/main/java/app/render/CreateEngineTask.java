/*
 * Creates the WebView for one render once readiness is known, and reports early failures straight
 * to onResult as failure envelopes. The shared BooleanRef lets only the first invocation act, and
 * that invocation also cancels the readiness timeout. The checks run in order: a newer engine
 * generation gives superseded, refused readiness gives webview_too_old or engine_unavailable, and
 * a finishing or destroyed activity gives activity_gone. Otherwise an HtmlHarvester becomes the
 * engine's active session and its deadline is posted. A WebView is then attached under the
 * activity's content view and loads the URL, or waits for layout first.
 */
package app.render;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.media.CallbackLambda;

import envelope.RenderEnvelopes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import net.galvotia.samlingapp.MainActivity;

public final class CreateEngineTask extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.BooleanRef lock;
    public final WebViewEngine engine;
    public final ReadyTimeout timeoutTask;
    /**
     * The engine generation captured for this request; any difference from engine.generation at
     * run time marks the request as outdated.
     */
    public final int generation;
    public final CallbackLambda onResult;
    public final RenderRequest config;
    /**
     * The Boolean that EngineReadyCallback received, where false means the web data was not
     * cleared.
     */
    public final boolean allowed;

    public CreateEngineTask(Ref.BooleanRef lock, WebViewEngine engine, ReadyTimeout timeoutTask, int generation, CallbackLambda onResult, RenderRequest config, boolean allowed) {
        super(0);
        this.lock = lock;
        this.engine = engine;
        this.timeoutTask = timeoutTask;
        this.generation = generation;
        this.onResult = onResult;
        this.config = config;
        this.allowed = allowed;
    }

    @Override
    public Unit invoke() {
        RenderRequest request = config;
        int renderId = request.renderId;
        MainActivity activity = engine.activity;
        Handler handler = engine.handler;
        // Setting the flag here makes the body run once; a later invocation that shares the same
        // ref just returns Unit.
        if (!lock.element) {
            lock.element = true;
            WebDataCleaner profile = engine.profile;
            // The timeout is removed before any outcome is reported, so it cannot fire for a
            // request that has already been answered.
            handler.removeCallbacks(timeoutTask);
            // The engine's generation has moved past the one captured for this request, so the
            // request is answered as superseded without creating a view.
            if (generation != engine.generation) {
                CallbackLambda arg = onResult;
                arg.invoke(RenderEnvelopes.failure(renderId, "superseded"));
            } else if (!allowed) {
                CallbackLambda arg = onResult;
                boolean tooOld = false;
                try {
                    // When the fallback probe returns false the WebView is judged too old; when it
                    // returns true, readiness was still refused and the code is
                    // engine_unavailable.
                    tooOld = !(Boolean) profile.useCompatFallback.invoke();
                } catch (RuntimeException e) {
                    // A failing probe is reported as engine_unavailable.
                }
                arg.invoke(RenderEnvelopes.failure(renderId, tooOld ? "webview_too_old" : "engine_unavailable"));
            } else if (activity.isFinishing() || activity.isDestroyed()) {
                CallbackLambda arg = onResult;
                arg.invoke(RenderEnvelopes.failure(renderId, "activity_gone"));
            } else {
                HtmlHarvester session = new HtmlHarvester(engine, request, onResult);
                // The session is registered and busy is set before the view exists, so the finish
                // call below can undo both if creation fails.
                engine.activeSession = session;
                engine.busy = true;
                // This single deadline covers the whole render; finish removes it along with the
                // other timers.
                handler.postDelayed(session.timeoutTask, request.deadlineMillis);
                WebView created = null;
                {
                    boolean succeeded = false;
                    try {
                        // The controller gets the session's UrlGuard as its executor and a
                        // callback that carries the engine and session.
                        WebViewController controller = new WebViewController(activity, session.executor, new CallbackLambda(3, engine, session));
                        String userAgent = request.userAgent;
                        // The view is placed in the first child of the content view; if the
                        // content view or that child is missing, or the child is not a ViewGroup,
                        // created stays null.
                        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                        if (contentView != null) {
                            View hostChild = contentView.getChildAt(0);
                            ViewGroup host = hostChild instanceof ViewGroup ? (ViewGroup) hostChild : null;
                            if (host != null) {
                                WebView wv = new WebView(activity);
                                try {
                                    controller.setupWebView(wv, host, profile, userAgent);
                                    succeeded = true;
                                    created = wv;
                                } finally {
                                    // A view whose setup threw is destroyed immediately rather
                                    // than being left attached or alive.
                                    if (!succeeded) {
                                        wv.destroy();
                                    }
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        // Reported as engine_unavailable below.
                    }
                }
                WebView wv = created;
                if (wv == null) {
                    // With no view, finish reports engine_unavailable, which also removes the
                    // deadline and clears the active session and busy state set above.
                    session.finish(new Failure("engine_unavailable"));
                } else {
                    session.webView = wv;
                    // A view with zero width or height has not been laid out, so loading waits on
                    // a listener; the listener is stored on the session so that harvesting or
                    // finish can remove it.
                    if (wv.getWidth() <= 0 || wv.getHeight() <= 0) {
                        LayoutChangeListener listener = new LayoutChangeListener(0, session);
                        session.layoutListener = listener;
                        wv.addOnLayoutChangeListener(listener);
                    } else {
                        wv.loadUrl(request.url);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
