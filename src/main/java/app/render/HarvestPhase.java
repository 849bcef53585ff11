package app.render;

/** Phases of one render, in order. */
public enum HarvestPhase {
    STARTED, LOADED, HARVESTING, DONE
}
