/*
 * Packs a deferred action as a Runnable: the constructor stores a kind code, a target and one
 * argument, and run() casts the target and argument to the types that kind expects, then performs
 * the matching call. Both are held as Object, so a mismatch between kind and the objects passed in
 * only shows up as a ClassCastException when run() executes. Most kinds forward to a single static
 * helper or listener. Kind 2 chains a serial executor, kind 27 routes task failures to a handler,
 * and kind 28 folds acknowledged state updates into the player core. Any other kind is handled as
 * a track-change metrics report.
 */
package app.engine;

import android.media.metrics.TrackChangeEvent;
import android.net.wifi.WifiManager;

import common.PeriodInfo;
import common.PlaybackError;
import common.PlaybackTimeline;

import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import playback.GuardedRunner;
import playback.GuardedTask;
import playback.PlayerCallbacks;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import player.CompositeTimeline;

// Runs one of several deferred actions, picked by kind, on a target with one argument.
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(): values 0 through 28 have their own cases, and every other value
     * falls to the metrics-report default.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values with no checks, so null or wrongly typed objects are only caught
     * when run() casts them.
     */
    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> { // release the held Wi-Fi lock while the flag is still set
                final shared.LockHolder self = (shared.LockHolder) target;
                final AtomicBoolean released = (AtomicBoolean) argument;
                // The flag check and the read of heldLock happen under the holder's monitor, so
                // code that also synchronizes on the holder cannot change heldLock between the
                // check and release().
                synchronized (self) {
                    if (released.get()) {
                        WifiManager.WifiLock lock = (WifiManager.WifiLock) self.heldLock;
                        // A null heldLock is skipped rather than dereferenced.
                        if (lock != null) lock.release();
                    }
                }
            }
            case 1 -> {
                final relay.RelayEngine engine = (relay.RelayEngine) target;
                final relay.RelayClient sock = (relay.RelayClient) argument;
                engine.clients.add(sock);
                // The client is added before the flush, so flush() already sees it when
                // activeIndex is zero or more; a negative activeIndex skips the flush.
                if (engine.activeIndex >= 0) engine.flush();
            }
            case 2 -> {
                final exec.SerialExecutor self = (exec.SerialExecutor) target;
                final Runnable command = (Runnable) argument;
                try {
                    command.run();
                } finally {
                    self.scheduleNext();
                }
            }
            // Kinds 3 through 19 pass the target and argument straight to a static helper on the
            // named class, and their behavior lives entirely in those helpers.
            case 3 -> AnrProfilingIntegration.b((AnrProfilingIntegration) target, (AnrProfileManager) argument);
            case 4 -> SentryFrameMetricsCollector.e((SentryFrameMetricsCollector) target, (ILogger) argument);
            case 5 -> NdkScopeObserver.f((NdkScopeObserver) target, (SpanContext) argument);
            case 6 -> NdkScopeObserver.e((NdkScopeObserver) target, (Breadcrumb) argument);
            case 7 -> NdkScopeObserver.b((NdkScopeObserver) target, (User) argument);
            // In this kind and kind 9 the roles are swapped: target holds the file or runnable,
            // and argument holds the owning object.
            case 8 -> BufferCaptureStrategy.b((File) target, (BufferCaptureStrategy) argument);
            case 9 -> ReplayExecutorService.a((Runnable) target, (ReplayExecutorService) argument);
            case 10 -> PersistingScopeObserver.f((PersistingScopeObserver) target, (SentryId) argument);
            case 11 -> PersistingScopeObserver.m((PersistingScopeObserver) target, (Contexts) argument);
            case 12 -> PersistingScopeObserver.h((PersistingScopeObserver) target, (String) argument);
            case 13 -> PersistingScopeObserver.c((PersistingScopeObserver) target, (User) argument);
            case 14 -> PersistingScopeObserver.k((PersistingScopeObserver) target, (SentryLevel) argument);
            case 15 -> PersistingScopeObserver.l((PersistingScopeObserver) target, (Runnable) argument);
            case 16 -> PersistingScopeObserver.i((PersistingScopeObserver) target, (Request) argument);
            case 17 -> PersistingScopeObserver.d((PersistingScopeObserver) target, (Collection<String>) argument);
            case 18 -> PersistingScopeObserver.n((PersistingScopeObserver) target, (Breadcrumb) argument);
            case 19 -> SentryFlutterReplayRecorder.h((SentryFlutterReplayRecorder) target, (ScreenshotRecorderConfig) argument);
            case 20 -> {
                final playback.FailureSource self = (playback.FailureSource) target;
                final playback.FailureEvent exception = (playback.FailureEvent) argument;
                // Only the origin's code reaches the listener, not the failure event itself.
                self.failureListener.onFailure(exception.origin.code);
            }
            case 21 -> {
                final playback.SinkHost self = (playback.SinkHost) target;
                final SinkException e = (SinkException) argument;
                // Kinds 21 and 24 wrap a raw exception into a PlaybackError before calling
                // onError, while kind 22 forwards an existing PlaybackError unchanged.
                self.listener.onError(PlaybackError.wrap(e, -9223372036854775807L));
            }
            case 22 -> {
                final playback.SinkHost self = (playback.SinkHost) target;
                final PlaybackError error = (PlaybackError) argument;
                self.listener.onError(error);
            }
            case 23 -> {
                final playback.SinkHost self = (playback.SinkHost) target;
                final SinkStatus requestId = (SinkStatus) argument;
                // The status's kind and value are passed as two separate arguments rather than as
                // the status object.
                self.listener.onStatus(requestId.kind, requestId.value);
            }
            case 24 -> {
                final playback.SinkHost self = (playback.SinkHost) target;
                final InterruptedException exception = (InterruptedException) argument;
                self.listener.onError(PlaybackError.wrap(exception, -9223372036854775807L));
            }
            case 25 -> {
                final playback.ErrorDispatcher self = (playback.ErrorDispatcher) target;
                final Exception e = (Exception) argument;
                // Avoids double wrapping: an exception that is already a PlaybackError goes to the
                // listener unchanged, and anything else is wrapped.
                self.errorListener.onError(e instanceof PlaybackError playbackException
                        ? playbackException
                        : PlaybackError.wrap(e, -9223372036854775807L));
            }
            case 26 -> {
                // The owner is cast to PlayerCallbacks to reach its listener, so the holder's
                // owner must be a PlayerCallbacks instance.
                final bridge.CallbackHolder self = (bridge.CallbackHolder) target;
                final PlaybackError playbackException = (PlaybackError) argument;
                ((PlayerCallbacks) self.owner).listener.onError(playbackException);
            }
            case 27 -> {
                final GuardedRunner self = (GuardedRunner) target;
                final GuardedTask message = (GuardedTask) argument;
                // An Exception from the task goes to handleFailure instead of leaving run(); an
                // Error is not caught and still propagates.
                try {
                    message.run();
                } catch (Exception exception) {
                    self.handleFailure(exception);
                }
            }
            case 28 -> { // apply a state update once every pending acknowledgement has arrived
                final player.PlayerCore self = (player.PlayerCore) target;
                final player.StateUpdate message = (player.StateUpdate) argument;
                // Each update settles ackCount pending acknowledgements. For example, pendingAcks
                // 3 and ackCount 2 leave 1, so this update is only recorded; a later update with
                // ackCount 1 brings the count to 0 and is applied.
                final int i = self.pendingAcks - message.ackCount;
                self.pendingAcks = i;
                final boolean changeTimeline = message.hasReason;
                // A reason recorded while acknowledgements are still pending is kept, so the last
                // recorded reason is the one passed to applyState.
                if (changeTimeline) {
                    self.pendingReason = message.reason;
                    self.hasPendingUpdate = true;
                }
                // While acknowledgements remain outstanding, only the counter and the pending
                // reason and flag change.
                if (i != 0) break;
                final PlaybackTimeline newTimeline = ((player.PlayerState) message.state).timeline;
                // Compares the current state's timeline, before applyState replaces it, with the
                // incoming one.
                final boolean becameEmpty = !self.state.timeline.isEmpty() && newTimeline.isEmpty();
                int index = -1;
                // Only a change from non-empty to empty resets the masked values; a timeline that
                // was already empty leaves them as they are.
                if (becameEmpty) {
                    self.maskedIndex = -1;
                    self.maskedPosition = 0L;
                }
                if (!newTimeline.isEmpty()) {
                    // A non-empty timeline is cast to CompositeTimeline, whose children must line
                    // up one-to-one with holders; each holder receives the child at its own index.
                    final List<PlaybackTimeline> timelineContents = Arrays.asList(((CompositeTimeline) newTimeline).children);
                    android.support.v4.media.session.a_2.v(timelineContents.size() == self.holders.size());
                    for (int holderIndex = 0; holderIndex < timelineContents.size(); ++holderIndex) {
                        ((player.SourceHolder) self.holders.get(holderIndex)).timeline = timelineContents.get(holderIndex);
                    }
                }
                // This sentinel stays in place unless a position change is detected below.
                long position = -9223372036854775807L;
                boolean positionChanged;
                if (self.hasPendingUpdate) {
                    // No change is reported when both timelines are empty, or when the period id
                    // and the position both match. For example, the same period with
                    // requestedPosition 5000 against currentPosition 4000 counts as changed.
                    final boolean bothEmpty =
                            ((player.PlayerState) message.state).timeline.isEmpty() && self.state.timeline.isEmpty();
                    boolean samePosition = ((player.PlayerState) message.state).periodId.equals(self.state.periodId);
                    samePosition &= ((player.PlayerState) message.state).requestedPosition == self.state.currentPosition;
                    positionChanged = !(bothEmpty || samePosition);
                    if (positionChanged) {
                        index = self.currentIndex();
                        // Empty timelines and nested period ids use the requested position as is;
                        // otherwise the period offset is added, so requestedPosition 5000 with
                        // offset 2000 gives 7000.
                        if (newTimeline.isEmpty() || ((player.PlayerState) message.state).periodId.isNested()) {
                            position = ((player.PlayerState) message.state).requestedPosition;
                        } else {
                            final player.PlayerState newState = (player.PlayerState) message.state;
                            final source.PeriodId periodId = newState.periodId;
                            final long requestedPosition = newState.requestedPosition;
                            final Object key = periodId.key;
                            // fillPeriod reuses scratchPeriod instead of allocating a PeriodInfo
                            // for every update.
                            final PeriodInfo period = self.scratchPeriod;
                            newTimeline.fillPeriod(key, period);
                            position = requestedPosition + period.offset;
                        }
                    }
                } else {
                    positionChanged = false;
                }
                // Cleared before applyState so the next batch of updates starts with no pending
                // change.
                self.hasPendingUpdate = false;
                // index stays -1 unless a position change called currentIndex().
                self.applyState((player.PlayerState) message.state, 1, positionChanged, self.pendingReason, position, index);
            }
            // Any unmatched kind, including negative values, is handled as a track-change event
            // report.
            default -> {
                final metrics.MetricsReporter reporter = (metrics.MetricsReporter) target;
                final TrackChangeEvent event = (TrackChangeEvent) argument;
                reporter.session.reportTrackChangeEvent(event);
            }
        }
    }
}
