/*
 * Wipes cookies and web storage, turns on service-worker network blocking, and then answers every
 * queued caller with the result. While a clear runs, whenReady adds callers to one pending list.
 * drainCallbacks settles that list once, with true from the deletion completion, or with false at
 * once when the probe refuses or throws; a 10-second timeout is posted alongside. A counter set to
 * two, one for each deletion, goes with both completions on their way to the success runner. The
 * cleared and ready flags record the last outcome and decide whether a later call starts a new
 * clear or gets true straight away.
 */
package app.render;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebStorage;

import app.media.TaskRunnable;

import boundary.BoundaryCast;
import holder.Slot;
import profiles.ProfileStore;
import serviceworker.InlineExecutor;
import serviceworker.ServiceWorkerHolder;
import tasks.DispatchRunnable;
import webcompat.CompatGlue;
import webcompat.FeatureGate;
import webcompat.ProfileHandle;

import java.util.ArrayList;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.chromium.support_lib_boundary.WebStorageBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Clears cookies and web storage and blocks service-worker network loads;
 * callers wait for the outcome through {@link #whenReady}.
 */
public final class WebDataCleaner {
    public final Function0 useCompat;
    /**
     * When this probe returns false, whenReady answers false without clearing; CreateEngineTask
     * reads that case as webview_too_old.
     */
    public final Function0 useCompatFallback;
    public final Function0 useCompatCookies;
    public final Function0 useCompatStorage;
    public final Handler handler;
    /**
     * cleared becomes true after a successful clear; ready becomes true after a failed one and
     * goes back to false on the next success.
     */
    public boolean cleared;
    public boolean blocked;
    /**
     * Non-null only while a clear is in progress; it holds every callback waiting on that clear,
     * starting with the one that began it.
     */
    public ArrayList pendingCallbacks;
    public boolean ready;


    public WebDataCleaner() {
        this.useCompat = EngineProbes.USE_COMPAT;
        this.useCompatFallback = EngineProbes.USE_COMPAT_FALLBACK;
        this.useCompatCookies = EngineProbes.USE_COMPAT_COOKIES;
        this.useCompatStorage = EngineProbes.USE_COMPAT_STORAGE;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * {@code onDone} receives {@code true} once the data has been cleared and
     * {@code false} otherwise.
     */
    public final void whenReady(boolean refresh, Function1 onDone) {
        ArrayList queue = pendingCallbacks;
        if (queue != null) {
            // A clear is already running, so this caller waits for the same outcome.
            queue.add(onDone);
        } else if (refresh || ready || !cleared) {
            // Clear when asked to, after a failed attempt, or before the first success.
            Function1[] elements = {onDone}; ArrayList queue2 = new ArrayList<>(Arrays.asList(elements)); pendingCallbacks = queue2;
            Handler handler = this.handler;
            DispatchRunnable timeoutTask = new DispatchRunnable(7, this, queue2);
            // The timeout is posted before the work starts and removed on each path below that
            // settles the queue synchronously.
            handler.postDelayed(timeoutTask, 10000L);
            try {
                if (!(Boolean) useCompatFallback.invoke()) {
                    handler.removeCallbacks(timeoutTask);
                    drainCallbacks(queue2, false);
                } else {
                    // The kind-1 runner passed as the completion removes this timeout and settles
                    // the queue with true.
                    clearBrowsingData(new ActionRunner(this, timeoutTask, queue2, 1));
                }
            } catch (RuntimeException e) {
                handler.removeCallbacks(timeoutTask);
                drainCallbacks(queue2, false);
            }
        } else {
            // Already cleared with no failure since, so the answer is true and arrives before
            // whenReady returns.
            onDone.invoke(Boolean.TRUE);
        }
    }

    public final void drainCallbacks(ArrayList queue, boolean success) {
        // A queue that is no longer the pending one has already been settled, so a late timeout or
        // completion for it does nothing.
        if (pendingCallbacks != queue) return;
        // pendingCallbacks is reset before the callbacks run, so a callback that calls whenReady
        // starts a new round instead of joining this finished list.
        pendingCallbacks = null;
        if (success) {
            cleared = true;
            ready = false;
        } else {
            ready = true;
        }
        for (Function1 cb : (ArrayList<Function1>) queue) {
            cb.invoke(success);
        }
    }

    public final void clearBrowsingData(ActionRunner onDone) {
        useCompatStorage.invoke();
        disableNetworkLoads();
        // Counts the two deletions (cookies, storage) still outstanding.
        Ref.IntRef completed = new Ref.IntRef();
        completed.element = 2;
        // Both deletion callbacks share this runner, which posts to the main handler with the
        // counter and the completion.
        final ActionRunner finish = new ActionRunner(this, completed, onDone, 0);
        CookieManager cookieManager = getCookieManager();
        cookieManager.removeAllCookies(new ValueCallbackAdapter(1, cookieManager, finish));
        WebStorage storage;
        // The compat path reads storage from the default profile and throws if the profile API is
        // unsupported; otherwise the framework's WebStorage singleton is used.
        if ((Boolean) useCompat.invoke()) {
            ProfileHandle profile = ProfileStore.getInstance().getDefaultProfile();
            if (!FeatureGate.PROFILE_API.isSupported()) {
                throw FeatureGate.unsupported();
            }
            storage = profile.delegate.getWebStorage();
        } else {
            storage = WebStorage.getInstance();
        }
        TaskRunnable callback = new TaskRunnable(1, finish);
        InlineExecutor executor = new InlineExecutor(0);
        // Storage deletion goes through the support-library boundary, and this throws to the
        // caller when the feature is missing.
        if (!FeatureGate.STORAGE_DELETION.isSupported()) {
            throw FeatureGate.unsupported();
        }
        ((WebStorageBoundaryInterface) BoundaryCast.cast(WebStorageBoundaryInterface.class,
                ((WebkitToCompatConverterBoundaryInterface) CompatGlue.converter.value).convertWebStorage(storage)))
                .deleteBrowsingData(executor, callback);
    }

    public final void disableNetworkLoads() {
        // Blocking is applied once for each cleaner; later clears skip this step.
        if (blocked) return;
        if ((Boolean) useCompat.invoke()) {
            ProfileHandle profile = ProfileStore.getInstance().getDefaultProfile();
            if (!FeatureGate.PROFILE_API.isSupported()) {
                throw FeatureGate.unsupported();
            }
            profile.delegate.getServiceWorkerController().getServiceWorkerWebSettings().setBlockNetworkLoads(true);
        } else {
            // The framework's settings object is looked up once and kept in the shared slot.
            Slot settingsSlot = (Slot) ServiceWorkerHolder.INSTANCE.settings;
            if ((ServiceWorkerWebSettings) settingsSlot.value == null) {
                // The framework's own settings, there since API 24 (the app's minimum).
                settingsSlot.value = ServiceWorkerController.getInstance().getServiceWorkerWebSettings();
            }
            ((ServiceWorkerWebSettings) settingsSlot.value).setBlockNetworkLoads(true);
        }
        blocked = true;
    }

    public final CookieManager getCookieManager() {
        // Uses the same useCompat choice as storage and service-worker blocking.
        if ((Boolean) useCompat.invoke()) {
            ProfileHandle profile = ProfileStore.getInstance().getDefaultProfile();
            if (!FeatureGate.PROFILE_API.isSupported()) {
                throw FeatureGate.unsupported();
            }
            return profile.delegate.getCookieManager();
        }
        return CookieManager.getInstance();
    }
}
