/*
 * Bundles several deferred actions into one Function0, and kind picks which one runs. Kind 0 posts
 * the next step of a counted completion to the cleaner's main-looper handler. Kind 1 cancels the
 * cleaner's timeout and settles its waiting callbacks as a success. Kind 2 starts a recording for
 * a plugin call, or restarts it if one is running. The default branch finishes starting a session
 * that the controller already holds. subject, payload and extra are cast back to the types the
 * chosen kind expects, so a caller that passes other types gets a ClassCastException when invoke
 * runs.
 */
package app.render;

import android.os.Handler;
import android.view.ViewGroup;

import app.media.CallbackLambda;

import capture.CaptureConfig;
import capture.CaptureState;
import channel.Reply;
import events.BoundAction;
import mainthread.MainThread;
import recorder.RecorderPlugin;
import recording.RecordingController;
import recording.RecordingSession;
import recording.RestartTask;
import tasks.DispatchRunnable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ActionRunner extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 runs the session-start branch.
     */
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final Object extra;

    public ActionRunner(Object subject, Object payload, Object extra, int kind) {
        super(0);
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Handler handler = ((WebDataCleaner) subject).handler;
                    Ref.IntRef remaining = (Ref.IntRef) payload;
                    ActionRunner next = (ActionRunner) extra;
                    // Posting instead of calling makes the follow-up run on the main looper
                    // whatever thread this runner is called on; this branch returns the Boolean
                    // from post rather than Unit.
                    return handler.post(new DispatchRunnable(8, remaining, next));
                }
            case 1:
                {
                    WebDataCleaner lock = (WebDataCleaner) subject;
                    // Removing the timeout that whenReady posted keeps it from firing later;
                    // drainCallbacks also ignores a queue that is no longer pending, so a late
                    // timeout for this queue would change nothing.
                    lock.handler.removeCallbacks((DispatchRunnable) payload);
                    // true sets cleared and resets ready, so later whenReady calls without refresh
                    // are answered true at once.
                    lock.drainCallbacks((ArrayList) extra, true);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Reply callbackCtx = (Reply) extra;
                    RecorderPlugin receiver = (RecorderPlugin) subject;
                    try {
                        RecordingController recordManager = receiver.controller;
                        CaptureConfig start = (CaptureConfig) payload;
                        CallbackLambda j1 = new CallbackLambda(6, callbackCtx, receiver);
                        // A running session is stopped before the new one begins.
                        if (recordManager.session != null) {
                            // The new config and completion callback are given to the RestartTask
                            // passed to stop, so this branch does not call begin itself while a
                            // session exists.
                            recordManager.stop(false, new RestartTask(recordManager, start, j1));
                        } else {
                            recordManager.begin(start, j1);
                        }
                    } catch (Exception error) {
                        // An exception from stop or begin goes back through the same reply, and
                        // the branch still returns Unit.
                        RecorderPlugin.reportError(receiver, callbackCtx, error);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                ((androidx.fragment.app.m_2) subject).f.c((ViewGroup) payload, extra);
                return Unit.INSTANCE;
            default:
                {
                    CallbackLambda callback = (CallbackLambda) extra;
                    RecordingController controller = (RecordingController) subject;
                    RecordingSession current = controller.session;
                    RecordingSession session = (RecordingSession) payload;
                    // A controller session that differs from the one this runner was built for was
                    // replaced or cleared in the meantime; the recorder is not started and the
                    // callback gets null.
                    if (current != session) {
                        callback.invoke(null);
                    } else {
                        try {
                            // start returns the configuration the recorder actually uses, which
                            // can differ from the one requested.
                            CaptureConfig started = session.recorder.start();
                            CaptureConfig requested = session.config;
                            // Report when the recorder settled on other values than requested.
                            if (started.sampleRate != requested.sampleRate
                                    || started.channels != requested.channels
                                    || started.bitRate != requested.bitRate) {
                                // Example: if 48000 Hz is requested and the recorder starts at
                                // 44100 Hz, a BoundAction with the started config is posted to the
                                // main thread; when all three values match, nothing is posted.
                                RecorderPlugin plugin = (RecorderPlugin) controller.pluginRef.value;
                                MainThread.post(new BoundAction(4, plugin, started));
                            }
                            // From here the session keeps the effective values, and the listener
                            // and state update see them before the callback fires.
                            session.config = started;
                            controller.listener.onStarted(started);
                            controller.setState(session, CaptureState.RECORD);
                        } catch (Exception error) {
                            // Clearing the session first means a later runner built for this
                            // session takes the current != session path.
                            controller.session = null;
                            // The error reaches the callback through the BoundAction handed to
                            // abort, and the early return skips the invoke(null) below.
                            RecordingController.abort(controller, session, false, null, new BoundAction(5, callback, error), 6);
                            return Unit.INSTANCE;
                        }
                        callback.invoke(null);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
