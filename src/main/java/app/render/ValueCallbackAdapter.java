package app.render;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Kind 0: the harvest script's answer, posted to the session as {@link Harvested}. Kind 1: cookies
 * were removed; they are flushed and the follow-up runs.
 */
public final class ValueCallbackAdapter implements ValueCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ValueCallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onReceiveValue(Object value) {
        if (kind == 1) {
            ((CookieManager) first).flush();
            ((Function0) second).invoke();
            return;
        }
        String html = null;
        String href = null;
        try {
            // The script's JSON text arrives encoded once more, as a JSON string.
            JSONObject answer = new JSONObject((String) new JSONTokener((String) value).nextValue());
            html = answer.optString("html", null);
            href = answer.optString("href", null);
        } catch (Exception e) {
            // Any other answer counts as no html.
        }
        HtmlHarvester session = (HtmlHarvester) first;
        Harvested event = new Harvested(html, href);
        ((WebViewEngine) second).handler.post(() -> session.onEvent(event));
    }
}
