/*
 * Tests the "page_render" channel. A render call loads its URL in a WebView, reached here through
 * RendererHolder.current, then waits for the page to finish and settle. It harvests the HTML and
 * href by evaluating a script and answers the HTML cut to maxChars with the final URL. The other
 * tests cover refused schemes, a second render that supersedes the first, the deadline, blocked
 * redirects and the activity being destroyed. Failures arrive as answers whose map has an "error"
 * key.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.codec.MethodCall;
import app.codec.StandardMethodCodec;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import net.galvotia.samlingapp.Dart;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import renderstate.RendererHolder;

@RunWith(RobolectricTestRunner.class)
public class PageRenderTest {
    final Dart dart = new Dart();

    /** Sends a render without waiting; the reference gets the decoded answer. */
    AtomicReference<Object> render(int id, String url, long deadline) {
        // Each render uses a 100 ms settle time and an 11-character limit.
        Map<String, Object> args = new HashMap<>();
        args.put("renderId", id);
        args.put("url", url);
        args.put("userAgent", "UA");
        args.put("deadlineMillis", deadline);
        args.put("settleMillis", 100L);
        args.put("maxChars", 11);
        AtomicReference<Object> answer = new AtomicReference<>();
        // The reply is decoded as it arrives. Because error() reads an "error" key from the
        // decoded map, failures come back as success envelopes.
        dart.messenger().sendFromDart(Dart.PREFIX + "page_render", StandardMethodCodec.DEFAULT.encodeMethodCall(new MethodCall("render", args)),
                reply -> answer.set(StandardMethodCodec.DEFAULT.decodeEnvelope(reply)));
        // Runs 10 ms of the main looper so the call is handled and the WebView session exists
        // before the test uses it.
        run(10);
        return answer;
    }

    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static WebView view() {
        return RendererHolder.current.engine.activeSession.webView;
    }

    static Object error(AtomicReference<Object> answer) {
        return ((Map<?, ?>) answer.get()).get("error");
    }

    static WebResourceRequest redirect(String url) {
        // A main-frame GET redirect with no user gesture and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void rendersTheHarvestedHtmlCutToMaxCharsWithTheFinalUrl() throws Exception {
        AtomicReference<Object> answer = render(1, "http://example.com/a", 10_000);
        WebView view = view();
        assertEquals("http://example.com/a", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, "http://example.com/a", null);
        // The page finishes at a URL other than the one it started at.
        client.onPageFinished(view, "http://example.com/b");
        run(100);
        // After the 100 ms settle nothing is answered yet, because the harvest script's callback
        // has not been given a value.
        assertNull(answer.get());
        String json = new JSONObject().put("html", "<html><body>hi</body></html>").put("href", "https://example.com/c").toString();
        // The JSON is passed as a quoted string, as a script result comes back JSON-encoded.
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(json));
        run(10);
        Map<?, ?> page = (Map<?, ?>) answer.get();
        assertEquals(1, page.get("renderId"));
        // The HTML is cut to its first 11 characters: "<html>" is 6 and "<body" is 5.
        assertEquals("<html><body", page.get("html"));
        // The final URL comes from the harvested href, not from the URL given to onPageFinished.
        assertEquals("https://example.com/c", page.get("finalUrl"));
    }

    @Test
    public void aUrlWithAnotherSchemeFails() {
        for (String url : new String[] {"file:///etc/hosts", "javascript:alert(1)", "data:text/html,hi"}) {
            // File, javascript and data URLs are refused with unsupported_scheme.
            assertEquals("unsupported_scheme", error(render(2, url, 10_000)));
        }
    }

    @Test
    public void aSecondRenderSupersedesTheFirst() {
        AtomicReference<Object> first = render(3, "http://example.com/1", 10_000);
        AtomicReference<Object> second = render(4, "http://example.com/2", 10_000);
        run(10);
        // The first render is answered "superseded", while the second stays pending as the active
        // session with renderId 4.
        assertEquals("superseded", error(first));
        assertNull(second.get());
        assertEquals(4, RendererHolder.current.engine.activeSession.config.renderId);
    }

    @Test
    public void aPageThatNeverFinishesFailsWhenTheDeadlinePasses() {
        AtomicReference<Object> answer = render(5, "http://example.com/slow", 1_000);
        WebView view = view();
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://example.com/slow", null);
        // With a 1000 ms deadline the render is still unanswered at this point; 2000 ms later it
        // has failed with harvest_timeout.
        run(1_000);
        assertNull(answer.get());
        run(2_000);
        assertEquals("harvest_timeout", error(answer));
    }

    @Test
    public void aRedirectToANonPublicHostIsBlockedAndToAPublicOneFollowed() throws Exception {
        for (String host : new String[] {"localhost", "127.0.0.1", "10.1.2.3", "169.254.169.254", "[::1]"}) {
            AtomicReference<Object> answer = render(6, "http://example.com/", 10_000);
            WebView view = view();
            // Returning true means the WebView does not follow the redirect itself.
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, redirect("http://" + host + "/x")));
            // The loop sleeps for real and idles the main looper, up to 500 rounds of 10 ms, until
            // an answer appears.
            for (int i = 0; i < 500 && answer.get() == null; i++) {
                Thread.sleep(10);
                run(0);
            }
            // The host is the assertion message, so a failure shows which address got through.
            assertEquals(host, "blocked_navigation", error(answer));
        }
        // A literal public address needs no lookup: the redirect is loaded.
        AtomicReference<Object> answer = render(7, "http://example.com/", 10_000);
        WebView view = view();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, redirect("http://93.184.216.34/x"));
        for (int i = 0; i < 500 && !"http://93.184.216.34/x".equals(shadowOf(view).getLastLoadedUrl()); i++) {
            Thread.sleep(10);
            run(0);
        }
        assertEquals("http://93.184.216.34/x", shadowOf(view).getLastLoadedUrl());
        // The render that followed the redirect is still pending.
        assertNull(answer.get());
    }

    @Test
    public void destroyingTheActivityFailsTheRenderAndClearsTheHolder() {
        AtomicReference<Object> answer = render(8, "http://example.com/", 10_000);
        // The activity is taken through pause, stop and destroy. The pending render is answered
        // activity_gone and the holder is cleared.
        dart.controller.pause().stop().destroy();
        run(10);
        assertEquals("activity_gone", error(answer));
        assertNull(RendererHolder.current);
    }
}
