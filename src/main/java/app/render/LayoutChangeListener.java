package app.render;

import android.view.View;
import android.webkit.WebView;

/** Loads a session's URL once its WebView has a size. */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final HtmlHarvester session;

    // Kind 0 is the only one here.
    public LayoutChangeListener(int kind, HtmlHarvester session) {
        this.session = session;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right <= left || bottom <= top || session.layoutListener != this) return;
        v.removeOnLayoutChangeListener(this);
        session.layoutListener = null;
        ((WebView) v).loadUrl(session.config.url);
    }
}
