/*
 * Forwards the WebView's download hook to the owning controller's callback without any download
 * details; HtmlHarvester answers that event by failing the render with download.
 */
package app.render;

import android.webkit.DownloadListener;

/**
 * Reports any download the page starts as a {@link DownloadEvent}.
 */
public final class DownloadListenerAdapter implements DownloadListener {
    public final WebViewController owner;

    public DownloadListenerAdapter(WebViewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        owner.callback.invoke(DownloadEvent.INSTANCE);
    }
}
