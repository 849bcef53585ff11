package app.main;

/** A page shown to the user; its links load in the host's WebView. */
public final class WebPageHolder {
    public WebPageHost host;
}
