package pagerender;

import android.net.Uri;

import app.codec.MethodCall;
import app.media.CallbackLambda;
import app.render.ActivityGoneEvent;
import app.render.EngineReadyCallback;
import app.render.HtmlHarvester;
import app.render.ReadyTimeout;
import app.render.RenderRequest;
import app.render.SupersededEvent;
import app.render.WebViewController;
import app.render.WebViewEngine;

import channel.ResultCallback;

import envelope.RenderEnvelopes;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

import net.galvotia.samlingapp.MainActivity;

/** Renders URLs in a hidden WebView of one activity, one request at a time; a newer request supersedes. */
public final class PageRenderer {
    public final MainActivity activity;
    public final WebViewEngine engine;
    /** Takes CLOSED, the only event; null once closed. */
    public RenderSink sink = event -> close();

    public PageRenderer(MainActivity activity) {
        this.activity = activity;
        this.engine = new WebViewEngine(activity);
    }

    /**
     * Answers "render" (renderId, url, userAgent, deadlineMillis, settleMillis, maxChars) once, with
     * renderId, html and finalUrl or with a {@link RenderEnvelopes#failure}. Main thread only.
     */
    public void render(MethodCall call, ResultCallback result) {
        CallbackLambda onResult = new CallbackLambda(2, new AtomicBoolean(), result);
        RenderRequest request = new RenderRequest(num(call, "renderId").intValue(), call.argument("url"), call.argument("userAgent"),
                num(call, "deadlineMillis").longValue(), num(call, "settleMillis").longValue(), num(call, "maxChars").intValue());
        // Only http(s) pages are loaded; a javascript:, file: or data: URL never reaches the WebView.
        if (sink == null || !WebViewController.isHttpUrl(null, request.url == null ? null : Uri.parse(request.url))) {
            onResult.invoke(RenderEnvelopes.failure(request.renderId, sink == null ? "activity_gone" : "unsupported_scheme"));
            return;
        }
        int generation = ++engine.generation;
        HtmlHarvester running = engine.activeSession;
        if (running != null) {
            running.onEvent(SupersededEvent.INSTANCE);
        }
        Ref.BooleanRef lock = new Ref.BooleanRef();
        ReadyTimeout timeout = new ReadyTimeout(lock, engine, generation, onResult, request);
        engine.handler.postDelayed(timeout, request.deadlineMillis);
        // The engine is created once the web data is cleared, or refused if it cannot be.
        engine.profile.whenReady(false, new EngineReadyCallback(lock, engine, timeout, generation, onResult, request));
    }

    static Number num(MethodCall call, String key) {
        return call.argument(key);
    }

    void close() {
        sink = null;
        HtmlHarvester running = engine.activeSession;
        if (running != null) {
            running.onEvent(ActivityGoneEvent.INSTANCE);
        }
    }
}
