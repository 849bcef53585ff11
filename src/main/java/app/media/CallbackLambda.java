/*
 * A single one-argument callback whose invoke does different work per kind, casting the two
 * captured values to whatever that kind expects. The general constructor takes any kind, and two
 * shortcut constructors fix kind to 1 and 9. Most branches hand arg on and return Unit, but kind 5
 * returns a newly built object. Kind 1 ties into TranscodeHelper: it drops the job from the
 * pending map before the result is delivered.
 */
package app.media;

import A0.N_2;

import channel.ResultCallback;
import app.event.EventSink;
import app.render.HtmlHarvester;
import app.render.RenderEvent;
import app.render.WebViewEngine;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import t5.g0_2;

import J3.C_2;

import O.J_2;
import O.Z_2;

import android.content.Context;

// One-argument callback whose behaviour is selected by kind.
public final class CallbackLambda extends Lambda implements Function1 {

    /**
     * Values 0 to 8 have their own case; any other value, including 9 from the last constructor,
     * runs the default branch.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public CallbackLambda(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                double progress = ((Number) arg).doubleValue();
                ((EventSink) first).send("progress", MapsKt.mapOf(new Pair("jobId", (String) second), new Pair("progress", Double.valueOf(progress))), null);
                return unit;
            case 1:
                Object result = ((V4.g_2) arg).o;
                String jobId = (String) second;
                // Removing the entry first means the job is no longer pending when the callback
                // runs; a null id skips the removal but still delivers the result.
                if (jobId != null) {
                    TranscodeHelper.pendingJobs.remove(jobId);
                }
                TranscodeHelper.deliverResult((ResultCallback) first, result);
                return unit;
            case 2:
                Map map = (Map) arg;
                AtomicBoolean atomicBoolean = (AtomicBoolean) first;
                // Only the first call flips the flag and reports success, and later maps are
                // dropped. The callback therefore gets at most one answer, even across threads, as
                // long as they share this AtomicBoolean.
                if (atomicBoolean.compareAndSet(false, true)) {
                    ((ResultCallback) second).success(map);
                }
                return unit;
            case 3:
                RenderEvent renderEvent = (RenderEvent) arg;
                ((WebViewEngine) first).handler.post(new N_2(6, (HtmlHarvester) second, renderEvent));
                return unit;
            case 4:
                Throwable cause = (Throwable) arg;
                ((J_2) first).invoke(cause);
                v5.c_2 channel = (v5.c_2) ((C_2) second).r;
                channel.g(cause, false);
                boolean delivered;
                // Take queued messages one by one and fail each with the cancellation cause
                do {
                    // Each pass rereads both counters and yields at most one queued entry in
                    // received. The outer loop repeats while an entry was delivered and stops at
                    // the first pass that finds none.
                    AtomicLongFieldUpdater receivers = v5.c_2.q;
                    long receiveIndex = receivers.get(channel);
                    AtomicLongFieldUpdater senders = v5.c_2.p;
                    long sendIndex = senders.get(channel);
                    Object received;
                    if (channel.r(sendIndex, true)) {
                        received = new v5.h_2(channel.m());
                    } else {
                        received = v5.j.a_3;
                        // Only the low 60 bits of the send counter count as its index. The inner
                        // search runs only while the receive index is behind it.
                        if (receiveIndex < (sendIndex & 0xfffffffffffffffL)) {
                            Q2.e_2 waiter = v5.e_2.k;
                            v5.k_2 segment = (v5.k_2) v5.c_2.u.get(channel);
                            while (true) {
                                if (channel.r(senders.get(channel), true)) {
                                    received = new v5.h_2(channel.m());
                                    break;
                                }
                                long index = receivers.getAndIncrement(channel);
                                long segmentSize = v5.e_2.b;
                                // Each attempt claims a fresh index and splits it into a segment
                                // id and a slot; with a segment size of 32, for instance, index 70
                                // is segment 2, slot 6. A null from l means retry with the next
                                // index.
                                long segmentId = index / segmentSize;
                                int slot = (int) (index % segmentSize);
                                if (segment.c != segmentId) {
                                    v5.k_2 found = channel.l(segmentId, segment);
                                    if (found == null) {
                                        continue;
                                    }
                                    segment = found;
                                }
                                Object element = channel.A(segment, slot, index, waiter);
                                // Of the three markers checked here, the first ends the search
                                // with received left at its default, the second retries, and the
                                // third is treated as impossible; any other value is the entry
                                // itself.
                                if (element == v5.e_2.m) {
                                    g0_2 suspended;
                                    if (waiter instanceof g0_2) {
                                        suspended = (g0_2) waiter;
                                    } else {
                                        suspended = null;
                                    }
                                    if (suspended != null) {
                                        suspended.a(segment, slot);
                                    }
                                    channel.C(index);
                                    segment.h();
                                    break;
                                }
                                if (element != v5.e_2.o) {
                                    if (element == v5.e_2.n) {
                                        throw new IllegalStateException("unexpected");
                                    }
                                    segment.a();
                                    received = element;
                                    break;
                                }
                                if (index < channel.p()) {
                                    segment.a();
                                }
                            }
                        }
                    }
                    if (received instanceof v5.i_2) {
                        received = null;
                    }
                    if (received != null) {
                        t5.U_2 deferred = ((Z_2) received).b;
                        // A null cause is replaced by a CancellationException, so waiting callers
                        // get a non-null reason in this branch.
                        Throwable reason = cause == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : cause;
                        deferred.F(new t5.n_2(reason, false));
                        delivered = true;
                    } else {
                        delivered = false;
                    }
                } while (delivered);
                return unit;
            case 5:
                h4.c_2 config = (h4.c_2) arg;
                // The config flag picks which engine is built. Only the second one gets an
                // onCaptureEvent method reference bound to second.
                if (config.i) {
                    return new j4.e_2((Context) first, config);
                }
                return new j4.m_2(config, new a4.g_2(2, (a4.k_2) second, a4.k_2.class, "onCaptureEvent", "onCaptureEvent(Lcom/llfbandit/record/record/recorder/engine/CaptureEngine;Lcom/llfbandit/record/record/recorder/engine/CaptureEvent;)V", 0, 0));
            case 6:
                Throwable error = (Throwable) arg;
                J4.c_2 completer = (J4.c_2) first;
                // A null error means normal completion and the completer gets null; otherwise
                // second handles the error together with the completer.
                if (error == null) {
                    completer.a(null);
                    return unit;
                }
                a4.k_2.a((a4.k_2) second, completer, error);
                return unit;
            case 7:
                String value = (String) arg;
                ((A0.d_2) ((i4.h_2) first).a.r).b0();
                ((Function1) second).invoke(value);
                return unit;
            case 8:
                Throwable failure = (Throwable) arg;
                j4.m_2 engine = (j4.m_2) first;
                j4.i_2 event = (j4.i_2) ((j4.j) second);
                engine.c(event.a, failure, event.b);
                return unit;
            default:
                Exception exc = (Exception) arg;
                Lambda callback = (Lambda) first;
                Ref.ObjectRef ref = (Ref.ObjectRef) second;
                Throwable recorded = (Throwable) ref.element;
                ((Function1) callback).invoke(recorded == null ? exc : recorded);
                return unit;
        }
    }

    /**
     * Shortcut for kind 1 that stores the job id as second and the callback as first.
     */
    public CallbackLambda(String jobId, ResultCallback resultCallback) {
        super(1);
        this.kind = 1;
        this.second = jobId;
        this.first = resultCallback;
    }

    public CallbackLambda(Function1 function1, Ref.ObjectRef ref) {
        super(1);
        this.kind = 9;
        this.first = (Lambda) function1;
        this.second = ref;
    }
}
