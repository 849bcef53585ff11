package app.render;

import app.media.CallbackLambda;

import kotlin.jvm.internal.Ref;

/** Ends a request whose engine never became ready in time, as if the engine were refused. */
public final class ReadyTimeout implements Runnable {
    public final Ref.BooleanRef lock;
    public final WebViewEngine engine;
    public final int generation;
    public final CallbackLambda onResult;
    public final RenderRequest config;

    public ReadyTimeout(Ref.BooleanRef lock, WebViewEngine engine, int generation, CallbackLambda onResult, RenderRequest config) {
        this.lock = lock;
        this.engine = engine;
        this.generation = generation;
        this.onResult = onResult;
        this.config = config;
    }

    @Override
    public void run() {
        // Shares the lock with the ready callback, so only the first of the two acts.
        new CreateEngineTask(lock, engine, this, generation, onResult, config, false).invoke();
    }
}
