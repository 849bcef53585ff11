package app.render;

/** Effect: run the harvest script in the WebView. */
public final class EvaluateHtml implements RenderResult {
    public static final EvaluateHtml INSTANCE = new EvaluateHtml();
}
