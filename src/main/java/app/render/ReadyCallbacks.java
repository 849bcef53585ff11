package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Callbacks for {@link WebDataCleaner#whenReady} that need no answer. */
public final class ReadyCallbacks {
    /** The clear after a session ends; the next request waits for it anyway. */
    public static final Function1<Boolean, Unit> AFTER_RELEASE = cleared -> Unit.INSTANCE;
}
