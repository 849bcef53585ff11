package app.render;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Per-render state: phase, load progress and the HTML size limit.
 */
public final class HarvestState {
    public final String url;
    public final int maxLength;
    /**
     * Settle delay, in ms, posted after the main frame finishes loading.
     */
    public final long timeoutMs;
    public boolean hasContent;
    public HarvestPhase state;
    public String finalUrl;

    public HarvestState(long timeoutMs, String url, int maxLength) {
        this.url = url;
        this.maxLength = maxLength;
        this.timeoutMs = timeoutMs;
        this.state = HarvestPhase.STARTED;
    }

    /** Moves to DONE and yields the single finish effect. */
    public final List<RenderResult> complete(RenderOutcome outcome) {
        // Overwrites any phase, DONE included; callers check the phase first where it matters.
        this.state = HarvestPhase.DONE;
        return CollectionsKt.listOf(new RenderFinish(outcome));
    }
}
