/*
 * Packs a case selector and up to three untyped arguments into one Runnable that a caller can hand
 * to an executor or handler. run() casts the arguments back to the types its case expects. Cases 0
 * to 16 are numbered, and any other kind falls to the default branch. Two constructors fix the
 * kind: the scheduler form sets 13 and stores the callback that case reads, and the host/text/item
 * form sets 17. A kind that does not match its arguments shows up only as a ClassCastException
 * inside run().
 */
package app.render;

import R2.r0_2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.media.metrics.MediaItemInfo;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.B0_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.v0_2;

import c0.h0_2;

import io.sentry.IScope;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.ExecutorsKt;
import io.sentry.android.replay.util.PersistableLinkedList;
import io.sentry.cache.PersistingScopeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import t1.b0_2;
import t1.l0_2;
import t1.m0_2;
import kotlin.jvm.internal.Intrinsics;

/** Runs one of several unrelated deferred actions, selected by [kind]. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /** Kind 13 only: told the outcome of scheduling, null on success. */
    public d3.f_2 callback;

    /**
     * General form with kind given last. callback stays null here, and only the kind-13
     * constructor sets it.
     */
    public DispatchTask(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fixes kind 13. The event goes in arg3, which case 13 reads back as the event; callback is
     * told once the event is scheduled or has failed.
     */
    public DispatchTask(l2.a_2 scheduler, g2.i_2 transport, d3.f_2 callback, g2.h_2 event) {
        this.kind = 13;
        this.arg1 = scheduler;
        this.arg2 = transport;
        this.arg3 = event;
        this.callback = callback;
    }

    /**
     * text goes into arg3 and item into arg2, the reverse of parameter order, and the default
     * branch reads them back the same way.
     */
    public DispatchTask(w0.f_2 host, String text, w0.e_2 item) {
        this.kind = 17;
        this.arg1 = host;
        this.arg3 = text;
        this.arg2 = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((GuardResultCallback) this.arg1).invoke(((UrlGuard) this.arg2).check((String) this.arg3));
                return;
            }
            case 1: {
                G0.u_2 holder = (G0.u_2) this.arg1;
                G0.N_2 sink = (G0.N_2) this.arg2;
                h0_2 item = (h0_2) this.arg3;
                // requireNonNull throws before the sink receives anything if holder.c is null.
                sink.e(new G0.P(item, Objects.requireNonNull(holder.c)));
                return;
            }
            case 2: {
                J3.g_2 handler = (J3.g_2) this.arg1;
                Intent intent = (Intent) this.arg2;
                P2.j completion = (P2.j) this.arg3;
                // The finally block completes with null even when handler.b throws, so anything
                // waiting on completion is released. The exception still leaves run().
                try {
                    handler.b(intent);
                } finally {
                    completion.b(null);
                }
                return;
            }
            case 3: {
                L4.u_2 loader = (L4.u_2) this.arg1;
                android.support.v4.media.session.a_2 callback = (android.support.v4.media.session.a_2) this.arg2;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg3;
                // If no font config exists or any step throws, callback.V gets the error and the
                // executor is shut down. On success the executor is stored on the provider and
                // left running for the load started with T.l_2.
                try {
                    T.q config = a.a_2.g(loader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    T.p_2 provider = config.a;
                    // The provider's f field is written only while holding provider.d's monitor.
                    synchronized (provider.d) {
                        provider.f = threadPoolExecutor;
                    }
                    config.a.a(new T.l_2(callback, threadPoolExecutor));
                } catch (Throwable th) {
                    callback.V(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 4: {
                a4.k_2 owner = (a4.k_2) this.arg1;
                j4.a_2 source = (j4.a_2) this.arg2;
                j4.d_2 state = (j4.d_2) this.arg3;
                i4.h_2 controller = owner.h;
                Throwable cause = ((j4.c_2) state).a;
                controller.getClass();
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(cause, "cause");
                i4.c_2 current = controller.e;
                // Acts only when the failing source is the one currently held, so a failure from
                // an older source changes nothing. The field e is cleared before c is called with
                // the entry, the cause and an L1.j built from controller and cause.
                if (current != null && source == current.a) {
                    controller.e = null;
                    i4.h_2.c(controller, current, false, cause, new L1.j(6, controller, cause), 2);
                }
                return;
            }
            case 5: {
                ViewGroup viewGroup = (ViewGroup) this.arg1;
                View view = (View) this.arg2;
                androidx.fragment.app.e_2 effect = (androidx.fragment.app.e_2) this.arg3;
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                Intrinsics.checkNotNullParameter(effect, "this$0");
                // The view transition is ended on the container before effect.c.a is told about
                // the effect.
                viewGroup.endViewTransition(view);
                effect.c.a.c(effect);
                return;
            }
            case 6: {
                B0_2 first = (B0_2) this.arg1;
                B0_2 second = (B0_2) this.arg2;
                androidx.fragment.app.m_2 transition = (androidx.fragment.app.m_2) this.arg3;
                androidx.fragment.app.F_2 inFragment = first.c;
                androidx.fragment.app.F_2 outFragment = second.c;
                boolean isReversed = transition.o;
                v0_2 impl = q0_2.a;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                // When reversed, the callback is fetched from outFragment, and otherwise from
                // inFragment.
                if (isReversed) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 7: {
                // Cases 7 to 11 pass their three arguments, in stored order, to a static helper on
                // the named class.
                NdkScopeObserver.h((NdkScopeObserver) this.arg1, (byte[]) this.arg2, (String) this.arg3);
                return;
            }
            case 8: {
                PixelCopyStrategy.e((PixelCopyStrategy) this.arg1, (View) this.arg2, (List) this.arg3);
                return;
            }
            case 9: {
                ExecutorsKt.a((Runnable) this.arg1, (SentryOptions) this.arg2, (String) this.arg3);
                return;
            }
            case 10: {
                PersistableLinkedList.b((PersistableLinkedList) this.arg1, (ReplayRecording) this.arg2, (ReplayCache) this.arg3);
                return;
            }
            case 11: {
                PersistingScopeObserver.b((PersistingScopeObserver) this.arg1, (SpanContext) this.arg2, (IScope) this.arg3);
                return;
            }
            case 12: {
                k0.O_2 player = (k0.O_2) this.arg1;
                R2.Q_2 builder = (R2.Q_2) this.arg2;
                A0.G_2 current = (A0.G_2) this.arg3;
                l0.d_2 collector = player.c;
                r0_2 items = builder.g();
                J3.u_2 queue = collector.d;
                c0.S_2 state = collector.g;
                state.getClass();
                queue.getClass();
                // The queue's list is replaced with R2.T_2.k of builder's items. Only a non-empty
                // list sets e to its first item and f to current, so an empty list leaves e and f
                // unchanged.
                queue.b = R2.T_2.k(items);
                if (!items.isEmpty()) {
                    queue.e = (A0.G_2) items.get(0);
                    current.getClass();
                    queue.f = current;
                }
                // d is computed only while still null, from state, the new list, e and a.
                if ((A0.G_2) queue.d == null) {
                    queue.d = J3.u_2.m(state, (R2.T_2) queue.b, (A0.G_2) queue.e, (c0.W_2) queue.a);
                }
                queue.x(((k0.y_2) state).v());
                return;
            }
            case 13: {
                l2.a_2 scheduler = (l2.a_2) this.arg1;
                g2.i_2 transport = (g2.i_2) this.arg2;
                String backendName = transport.a;
                g2.h_2 event = (g2.h_2) this.arg3;
                scheduler.getClass();
                Logger logger = l2.a_2.f;
                try {
                    // The backend is looked up by the transport's name.
                    h2.f_2 backend = scheduler.c.a(backendName);
                    // A missing backend reaches callback as IllegalArgumentException, and nothing
                    // is scheduled. Otherwise the event is passed through the backend's a, wrapped
                    // with scheduler and transport in an A0.M_2 task, handed to store.j, and
                    // callback gets null.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.a(new IllegalArgumentException(message));
                    } else {
                        g2.h_2 decorated = ((e2.b_2) backend).a(event);
                        o2.c_2 store = scheduler.e;
                        A0.M_2 task = new A0.M_2(scheduler, transport, decorated, 4);
                        ((n2.h_2) store).j(task);
                        callback.a(null);
                    }
                } catch (Exception e) {
                    // Any Exception from lookup or scheduling is logged and handed to callback, not
                    // rethrown, so this case returns normally.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.a(e);
                }
                return;
            }
            case 14: {
                AudioTrack audioTrack = (AudioTrack) this.arg1;
                Handler handler = (Handler) this.arg2;
                f0.t_2 listener = (f0.t_2) this.arg3;
                // flush comes before release, and the finally block still runs if either throws.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener notice is posted only while the handler's looper thread is
                    // alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new j0.H_2(10, listener));
                    }
                    // Decrements the shared counter r under lock p, and only a result of 0 shuts
                    // down q and clears it. Example: with r at 2, the first run leaves 1 and q
                    // running, and the second reaches 0 and shuts q down.
                    synchronized (m0.w_2.p) {
                        if (--m0.w_2.r == 0) {
                            ExecutorService executorService = m0.w_2.q;
                            executorService.getClass();
                            executorService.shutdown();
                            m0.w_2.q = null;
                        }
                    }
                }
                return;
            }
            case 15: {
                t1.V_2 source = (t1.V_2) this.arg1;
                Bitmap bitmap = (Bitmap) this.arg2;
                c0.q frameInfo = (c0.q) this.arg3;
                ((t1.W_2) source.o).a(bitmap, frameInfo);
                return;
            }
            case 16: {
                t1.r0_2 session = (t1.r0_2) this.arg1;
                R2.Q_2 builder = (R2.Q_2) this.arg2;
                t1.O_2 exception = (t1.O_2) this.arg3;
                l0_2 listener = session.e;
                r0_2 items = builder.g();
                g2.p_2 names = session.d;
                String firstName = (String) names.q_2;
                String secondName = (String) names.r;
                m0_2 owner = (m0_2) listener.o;
                p1.f_2 summary = owner.q;
                int errorCode = exception.o;
                // For error code 7003, if owner.x is 5 or 6 or owner.e() is true, the owner's t
                // and s are cleared and the summary is reset with m set to 6. owner.g is then
                // called again with the composition and a new b0_2, and the method returns without
                // reporting the error.
                if (errorCode == 7003) {
                    int state = owner.x;
                    if (state == 5 || state == 6 || owner.e()) {
                        owner.t = null;
                        owner.s = null;
                        summary.h();
                        summary.m = 6;
                        owner.x = 0;
                        t1.m_2 composition = owner.u;
                        composition.getClass();
                        owner.g(composition, new b0_2(Objects.requireNonNull(owner.w), owner.k, owner.p, 0, null), owner.p, 0L);
                        return;
                    }
                }
                ((R2.Q_2) summary.n).d(items);
                if (firstName != null) {
                    summary.f = firstName;
                }
                if (secondName != null) {
                    summary.l = secondName;
                }
                summary.q = exception;
                owner.f();
                t1.Q_2 result = summary.a();
                owner.g.e(-1, new A0.I_2(owner, result, exception));
                if (owner.b()) {
                    g0.m_2 progress = new g0.m_2(0);
                    // percent is progress.a only when d returns 2. Otherwise it is -1, and no
                    // progress is set on the event.
                    int percent = owner.d(progress) == 2 ? progress.a : -1;
                    t1.E_2 metrics = owner.y;
                    metrics.getClass();
                    boolean ended = owner.e();
                    t1.D_2 reporter = metrics.e;
                    // The error code is looked up in E_2.f, with 1 as the fallback.
                    EditingEndedEvent.Builder eventBuilder = metrics.a(3).setErrorCode(t1.E_2.f.get(errorCode, 1));
                    if (percent != -1) {
                        t1.B_2.h(eventBuilder, percent);
                    }
                    metrics.f(eventBuilder, result, ended);
                    ArrayList mediaItems = t1.E_2.c(result.r);
                    for (int i = 0; i < mediaItems.size(); i++) {
                        t1.B_2.i(eventBuilder, (MediaItemInfo) mediaItems.get(i));
                    }
                    t1.B_2.o(eventBuilder, t1.E_2.d(result));
                    EditingEndedEvent endedEvent = eventBuilder.build();
                    // reporter.p becomes true only after a non-null session has received the
                    // event, so the event is reported at most once.
                    if (!reporter.p) {
                        EditingSession editingSession = reporter.o;
                        if (editingSession != null) {
                            editingSession.reportEditingEndedEvent(endedEvent);
                            reporter.p = true;
                        }
                    }
                    // A failure in e_2.p is logged and swallowed, so the state reset below still
                    // runs.
                    try {
                        com.google.crypto.tink.shaded.protobuf.e_2.p(reporter);
                    } catch (Exception closeError) {
                        f0.a_2.s("EditingMetricsCollector", "error while closing the metrics reporter", closeError);
                    }
                }
                // Reached on every non-returning path, whether or not metrics were sent.
                owner.x = 0;
                owner.s = null;
                return;
            }
            default: {
                w0.f_2 host = (w0.f_2) this.arg1;
                String text = (String) this.arg3;
                w0.e_2 item = (w0.e_2) this.arg2;
                // Stores text as state.c. If item has a span, the span is registered under item's
                // id in target.r.w.q and target.J is set. target.h() runs in either case.
                w0.p_2 state = (w0.p_2) host.q.p;
                w0.r_2 target = state.d;
                state.c = text;
                w0.F_2 span = item.t();
                if (span != null) {
                    w0.m_2 registry = target.r;
                    int id = item.j();
                    registry.w.q.put(id, span);
                    target.J = true;
                }
                target.h();
                return;
            }
        }
    }
}
