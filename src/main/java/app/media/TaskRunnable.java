/*
 * Executes one deferred action per run. The integer kind picks the branch, and the branch casts
 * the shared target to the type it expects, so kind and target must be paired by whoever builds
 * the runnable. The larger branches cancel a pending transcode, persist a string queue to shared
 * preferences, load an emoji font and hand its metadata to a callback, emit lifecycle pause and
 * stop events, and reset a bandwidth estimator on a network type change. Most other branches make
 * a single call on the target. Any kind outside 0 to 28 runs the target as PendingWork.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.support.v4.media.session.a_2;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import actions.PendingAction;

import app.codec.Result;
import app.engine.NetworkListenerRef;
import app.render.ActionRunner;

import audio.ReceiverRegistration;

import bandwidth.BandwidthEstimator;
import bandwidth.BandwidthListener;
import bandwidth.WeightedPercentile;

import imaging.CloseHelper;
import common.NoisyReceiver;

import core.PendingWork;

import dispatch.QueuedTask;
import dispatch.RunnableHolder;

import emoji.FontMetadataLoader;

import events.EventAction;

import fonts.FontResult;

import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.logger.LoggerBatchProcessor;
import io.sentry.metrics.MetricsBatchProcessor;

import progress.ProgressValue;

import session.PlaybackSession;
import session.SessionListener;

import support.EmojiMetadata;
import support.PreferencesQueue;
import support.ServiceIntentRequest;

import transform.MediaTransformer;
import transform.TransformTask;

import typeface.TypefaceBuilder;

import ui.FrameCallbackPoster;
import ui.Host;
import ui.PendingCounter;

import util.MiscUtils;

import views.AttachedView;

import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Locale;

/** Runs one of several deferred actions, selected by {@code kind}, on {@code target}. */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run. If the target does not match the type that branch expects, run
     * fails with a ClassCastException.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 28, which releases the session's player when run.
     */
    public TaskRunnable(PlaybackSession running, SessionListener listener) {
        this(28, running);
    }

    /**
     * Fetches the font, builds a Typeface and maps the font file, then parses metadata and hands
     * it to the loader's callback. Any failure, including a non-zero fetch result, is routed to
     * the callback instead, and both paths end with cleanUp.
     */
    private void loadEmojiTypeface() {
        FontMetadataLoader loader = (FontMetadataLoader) target;
        synchronized (loader.lock) {
            // With no callback set, the method returns before fetching anything.
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontResult font = loader.fetchFont();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                Object lock = loader.lock;
                synchronized (lock) {
                }
            }
            // Any non-zero code, 2 included, becomes a RuntimeException naming the code, which the
            // catch below forwards to the callback.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata metadata = null;
            try {
                // The inner MetadataRepo section is closed by its own finally before the outer
                // one, so both trace sections end even when building throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontResult[] fonts = new FontResult[]{font};
                Typeface typeface = TypefaceBuilder.build(context, fonts, 0);
                MappedByteBuffer buffer = MiscUtils.mapFile(loader.context, font.uri);
                // A missing file mapping and a failed typeface build abort with the same message.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, CloseHelper.readMetadata(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, so a callback cleared during the load
            // receives nothing.
            synchronized (loader.lock) {
                a_2 callback = loader.callback;
                if (callback != null) {
                    callback.W(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                a_2 callback = loader.callback;
                if (callback != null) {
                    callback.V(th);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public void run() {
        // Each case returns right after its action; none falls through.
        switch (this.kind) {
            // Cancels a pending transcode unless it has already finished. It stops any attached
            // transformer, deletes the partial output file and completes the request with a
            // "cancelled" failure.
            case 0: {
                PendingCallback pendingCallback = (PendingCallback) this.target;
                if (!pendingCallback.finished) {
                    // The request is marked running even when no transformer is attached yet.
                    pendingCallback.running = true;
                    MediaTransformer transformer = pendingCallback.transformer;
                    if (transformer != null) {
                        // The transformer is bound to one looper, so this runnable must run on
                        // that looper's thread or it throws before touching any state.
                        if (Looper.myLooper() != transformer.looper) {
                            throw new IllegalStateException("Transformer is accessed on the wrong thread.");
                        }
                        TransformTask task = transformer.task;
                        // With no task there is nothing to cancel, so the transformer is only
                        // reset.
                        if (task == null) {
                            transformer.reset();
                        } else {
                            try {
                                task.cancel();
                            } catch (Throwable th) {
                                ProgressValue failedProgress = new ProgressValue(0);
                                int failedState = transformer.getProgress(failedProgress);
                                transformer.task = null;
                                if (transformer.isActive()) {
                                    // Only progress state 2 passes its percent field on; any other
                                    // state reports -1. For example, state 2 with percent 40
                                    // reports 40, and state 1 reports -1.
                                    int percent = failedState == 2 ? failedProgress.percent : -1;
                                    transformer.progressReporter.report(percent);
                                }
                                throw th;
                            }
                            // Same reporting as the failure path, followed here by a reset.
                            ProgressValue progress = new ProgressValue(0);
                            int state = transformer.getProgress(progress);
                            transformer.task = null;
                            if (transformer.isActive()) {
                                int percent = state == 2 ? progress.percent : -1;
                                transformer.progressReporter.report(percent);
                            }
                            transformer.reset();
                        }
                    }
                    // File.delete returns false instead of throwing when nothing exists at the
                    // path, so this step runs whether or not output was written.
                    new File(pendingCallback.path).delete();
                    // Because complete is one-shot, any completion or error reported after this
                    // point is dropped.
                    pendingCallback.complete(CloseHelper.failure(new TranscodeException("cancelled", "cancelled", null)));
                }
                return;
            }
            case 1:
                ((ActionRunner) this.target).invoke();
                return;
            case 2:
                ((Host) this.target).handle.dispatch();
                return;
            case 3:
                ((PendingCounter) this.target).pending--;
                return;
            case 4: {
                // Re-posts the poster itself as the next vsync callback.
                FrameCallbackPoster poster = (FrameCallbackPoster) this.target;
                poster.choreographer.postVsyncCallback(poster);
                return;
            }
            case 5: {
                // Rewrites the whole queue as one string under queueName, with each item followed
                // by the separator. For example, items a and b with separator "," store "a,b,",
                // and an empty queue stores an empty string.
                PreferencesQueue queue = (PreferencesQueue) this.target;
                // Holding the deque's monitor keeps the items stable during iteration, provided
                // writers lock the same deque.
                synchronized ((ArrayDeque) queue.items) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.preferences).edit();
                    String queueName = (String) queue.queueName;
                    StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>) queue.items) {
                        builder.append(item);
                        builder.append((String) queue.separator);
                    }
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously, so this returns before the data is persisted.
                    editor.putString(queueName, builder.toString()).apply();
                }
                return;
            }
            case 6: {
                // Logs a warning that the intent took too long, then completes the request with a
                // null result.
                ServiceIntentRequest request = (ServiceIntentRequest) this.target;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completion.setResult(null);
                return;
            }
            case 7: {
                // Detaches the view from its parent; a parent that is null or not a ViewGroup
                // leaves the view in place.
                View view = ((AttachedView) this.target).view;
                ViewParent parent = view.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                return;
            }
            case 8:
                loadEmojiTypeface();
                return;
            case 9:
                ((Result) this.target).deliver();
                return;
            case 10:
                ((PendingAction) this.target).invoke();
                return;
            case 11: {
                // Sends ON_PAUSE when resumedCounter is zero, and ON_STOP when startedCounter is
                // zero and a pause has been sent, here or earlier. For example, both counters at
                // zero send pause then stop in one run. Resumed 1 and started 0 with pauseSent
                // false sends neither.
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry registry = owner.registry;
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            }
            case 12:
                ((EventAction) this.target).invoke();
                return;
            case 13: {
                // Runs the stored runnable at most once. It is cleared only after running, so an
                // exception from it leaves the runnable in place for the next run.
                RunnableHolder holder = (RunnableHolder) this.target;
                Runnable pending = holder.pending;
                if (pending != null) {
                    pending.run();
                    holder.pending = null;
                }
                return;
            }
            case 14:
                QueuedTask.runTask((QueuedTask) this.target);
                return;
            case 15: {
                // Unregisters the registration's receiver from its context.
                ReceiverRegistration registration = (ReceiverRegistration) this.target;
                ((Context) registration.context).unregisterReceiver((NoisyReceiver) registration.receiver);
                return;
            }
            case 16: {
                // Acts only while the receiver's state reports it registered, then calls
                // changePlayback(3, false) on the listener's player.
                NoisyReceiver receiver = (NoisyReceiver) this.target;
                if (receiver.state.registered) {
                    receiver.listener.player.changePlayback(3, false);
                }
                return;
            }
            case 17:
                ((ReceiverRegistration) this.target).refresh();
                return;
            case 18: {
                NetworkListenerRef listenerRef = (NetworkListenerRef) this.target;
                // If the reference yields null there is no listener, and nothing happens.
                BandwidthListener listener = (BandwidthListener) listenerRef.listenerRef.get();
                if (listener != null) {
                    int networkType = listenerRef.observer.getNetworkType();
                    BandwidthEstimator estimator = listener.estimator;
                    // All estimator state is read and reset under its monitor.
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // Proceeds only if the estimator has no type yet or resets on changes, and
                        // either the type differs or no country code is known. For example,
                        // previous 0 and new 2 proceeds, while previous 2 and new 2 with a country
                        // code already set is skipped.
                        if ((previousType == 0 || estimator.resetOnNetworkChange)
                                && (previousType != networkType || estimator.countryCode == null)) {
                            // The new type is stored even for 0, 1 or 8, but those types skip the
                            // estimate reset below.
                            estimator.networkType = networkType;
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is looked up once and kept. The telephony
                                // network country is preferred, with the default locale's country
                                // as the fallback, and both are upper-cased.
                                if (estimator.countryCode == null) {
                                    Context context = estimator.context;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                                            != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = MiscUtils.toUpperInvariant(networkCountryIso);
                                    } else {
                                        countryCode = MiscUtils.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = countryCode;
                                }
                                // The estimate is replaced with the initial value for the new
                                // type, and the sample gathered so far is reported with it before
                                // the counters clear. Elapsed time is sent as 0 when streamCount
                                // is 0, rather than the time since sampleStartTimeMs.
                                estimator.bitrateEstimate = estimator.initialBitrateEstimate(networkType);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                estimator.notifyBandwidthSample(
                                        estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTimeMs) : 0,
                                        estimator.sampleBytes, estimator.bitrateEstimate);
                                // Counters restart from now, so the next sample counts only
                                // traffic after the type change.
                                estimator.sampleStartTimeMs = elapsedRealtime;
                                estimator.sampleBytes = 0L;
                                estimator.totalBytes = 0L;
                                estimator.totalElapsedTimeMs = 0L;
                                // The percentile window is emptied too, so earlier samples carry
                                // no weight afterwards.
                                WeightedPercentile percentile = estimator.percentile;
                                percentile.samples.clear();
                                percentile.sortOrder = -1;
                                percentile.nextSampleIndex = 0;
                                percentile.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 19:
                ((io.flutter.plugin.platform.o_2) this.target).e(false);
                return;
            case 20:
                AnrProfilingIntegration.a((AnrProfilingIntegration) this.target);
                return;
            case 21:
                AssetsModulesLoader.a((AssetsModulesLoader) this.target);
                return;
            case 22:
                NdkScopeObserver.a((NdkScopeObserver) this.target);
                return;
            case 23:
                ReplayIntegration.b((ReplayIntegration) this.target);
                return;
            case 24:
                ((RootViewsSpy.Companion) null).a((RootViewsSpy) this.target);
                return;
            case 25:
                PixelCopyStrategy.d((PixelCopyStrategy) this.target);
                return;
            case 26:
                LoggerBatchProcessor.a((LoggerBatchProcessor) this.target);
                return;
            case 27:
                MetricsBatchProcessor.a((MetricsBatchProcessor) this.target);
                return;
            // Kind 28 is also the kind the session constructor sets.
            case 28:
                ((PlaybackSession) this.target).player.release();
                return;
            // Every kind not matched above, including negative values and values over 28, treats
            // the target as PendingWork.
            default:
                ((PendingWork) this.target).execute();
                return;
        }
    }
}
