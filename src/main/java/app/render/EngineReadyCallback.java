/*
 * Turns the readiness answer into a CreateEngineTask that carries the same shared lock, timeout,
 * generation, callback and request. The one-shot flag therefore still holds whether the task runs
 * now or later from the holder's pending list.
 */
package app.render;

import app.media.CallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EngineReadyCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Ref.BooleanRef lock;
    public final WebViewEngine engine;
    public final ReadyTimeout timeoutTask;
    public final int generation;
    public final CallbackLambda onResult;
    public final RenderRequest config;

    public EngineReadyCallback(Ref.BooleanRef lock, WebViewEngine engine, ReadyTimeout timeoutTask, int generation, CallbackLambda onResult, RenderRequest config) {
        super(1);
        this.lock = lock;
        this.engine = engine;
        this.timeoutTask = timeoutTask;
        this.generation = generation;
        this.onResult = onResult;
        this.config = config;
    }

    @Override
    public Unit invoke(Boolean aBoolean) {
        // The argument is unboxed here, so a null Boolean would throw a NullPointerException.
        boolean allowed = aBoolean;
        CreateEngineTask task = new CreateEngineTask(lock, engine, timeoutTask, generation, onResult, config, allowed);
        // Creation waits while WebViewHolder still holds a view.
        if (WebViewHolder.webView == null) {
            task.invoke();
        } else {
            // A queued task keeps the same lock, so if another path has already set it, the task
            // does nothing when it finally runs.
            WebViewHolder.pendingCallbacks.add(task);
        }
        return Unit.INSTANCE;
    }
}
