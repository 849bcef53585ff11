/*
 * Runnable that packs many unrelated jobs into one class. The kind value picks one of the branches
 * 0 to 9 or the default, and the branch casts the four untyped slots to what it needs, so slots of
 * the wrong type fail with ClassCastException. Image decoding, thumbnail, geocoding and
 * gallery-save branches report through a main-thread Handler using ReportRunnable, ResultReporter,
 * ErrorReporter or ResultLambda. The remaining branches forward the slots to other classes' static
 * or instance methods.
 */
package app.media;

import app.clipboard.GeocoderCompat;
import app.codec.MethodCall;
import channel.ResultCallback;
import dispatch.ReportRunnable;
import firebase.FirebaseAppInstance;
import firebase.FirebaseAppOptions;
import firebasecore.FirebaseAppManager;
import firebasecore.FirebaseAppResult;
import firebasecore.FirebaseInitTask;
import firebasecore.FirebaseOptionsData;
import app.platform.BackgroundExecutor;
import gallery.GeocodeListener;
import app.platform.MediaKind;
import imaging.CloseHelper;
import mediautil.MediaUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.internal.util.FirstDrawDoneListener;
import io.sentry.android.core.internal.util.ScreenshotUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.MapBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class PlatformTask implements Runnable {
    /**
     * Chosen by the creator together with the slot contents; each branch below expects its own
     * slot types.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PlatformTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        // This stays null unless the pre-API-33 geocoding path finds an address, and then it is
        // passed on as null.
        MapBuilder addressMap = null;
        Object fourth = this.fourth;
        final Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                byte[] data = (byte[]) first;
                Integer targetWidth = (Integer) second;
                Integer targetHeight = (Integer) third;
                final ResultCallback result = (ResultCallback) fourth;
                Handler handler = PlatformExecutors.mainHandler;
                try {
                    // Decodes the bytes to the requested width and height; the result is posted as
                    // ReportRunnable kind 2.
                    final DecodedImage decodedImage = CloseHelper.decodeImage(data, targetWidth, targetHeight);
                    handler.post(new ReportRunnable(2, result, decodedImage));
                    return;
                } catch (CodedException exception) {
                    handler.post(new ReportRunnable(3, result, exception));
                    return;
                } catch (Throwable throwable) {
                    handler.post(new ResultReporter(result, 0));
                    return;
                }
            case 1:
                String inputPath = (String) first;
                Context context = (Context) second;
                MethodCall call = (MethodCall) third;
                final ResultCallback result2 = (ResultCallback) fourth;
                Handler handler2 = TranscodeHelper.mainHandler;
                try {
                    String path = TranscodeHelper.createOutputFile(context, "jpg").getPath();
                    // A missing or null timeMs argument ends up as 0 through the ternary on the
                    // next line.
                    Long timeMs = TranscodeHelper.toLong(call.argument("timeMs"));
                    final TranscodeOutput thumbnail = MediaUtils.thumbnail(timeMs != null ? timeMs.longValue() : 0L, inputPath, path);
                    handler2.post(new ReportRunnable(5, result2, thumbnail));
                    return;
                } catch (Exception exception3) {
                    // Any failure, including output file creation, is reported through
                    // ErrorReporter kind 1.
                    handler2.post(new ErrorReporter(result2, exception3, 1));
                    return;
                }
            case 2:
                ((VideoTranscoder) first).transcodeSafely((PendingCallback) second, (String) third, (String) fourth, null, false, new Clip(null, null));
                return;
            case 3:
                Context context2 = (Context) first;
                Double latitude = (Double) second;
                Double longitude = (Double) third;
                final ResultCallback callback2 = (ResultCallback) fourth;
                // Unboxing here throws NullPointerException if either coordinate is null, before
                // any callback is used.
                final double latitudeValue = latitude;
                final double longitudeValue = longitude;
                // Kind 1 posts the address map as ReportRunnable 15, and kind 2 posts a reason
                // string as ReportRunnable 16.
                ResultLambda onAddress = new ResultLambda(callback2, 1);
                ResultLambda onFailure = new ResultLambda(callback2, 2);
                if (!Geocoder.isPresent()) {
                    onFailure.invoke("no_geocoder");
                    return;
                }
                Geocoder geocoder = new Geocoder(context2);
                // From API 33 the listener-based lookup is used and this task returns straight
                // away; the listener later calls onAddress or onFailure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    GeocoderCompat.getFromLocation(geocoder, latitudeValue, longitudeValue, new GeocodeListener(onAddress, onFailure));
                    return;
                }
                try {
                    // Older versions block this thread and ask for at most one result.
                    List<Address> from = geocoder.getFromLocation(latitudeValue, longitudeValue, 1);
                    if (from != null) {
                        Address address = CollectionsKt.firstOrNull(from);
                        if (address != null) {
                            addressMap = android.support.v4.media.session.a_2.addressMap(address);
                        }
                    }
                    // An empty or null result list still counts as success, delivered with a null
                    // map.
                    onAddress.invoke(addressMap);
                    return;
                } catch (Exception exception2) {
                    onFailure.invoke("geocode_failed");
                    return;
                }
            case 4:
                Context context3 = (Context) first;
                File file = (File) second;
                MediaKind mediaKind = (MediaKind) third;
                final ResultCallback result3 = (ResultCallback) fourth;
                Handler handler3 = BackgroundExecutor.mainHandler;
                try {
                    MediaUtils.saveToGallery(context3, file, mediaKind);
                    // Success reports "saved" through ResultReporter kind 1; any exception becomes
                    // "save_failed" through ErrorReporter kind 2.
                    handler3.post(new ResultReporter(result3, 1));
                    return;
                } catch (Exception exception) {
                    handler3.post(new ErrorReporter(result3, exception, 2));
                    return;
                }
            case 5:
                FirebaseAppManager firebaseAppManager = (FirebaseAppManager) first;
                FirebaseOptionsData optionsData = (FirebaseOptionsData) second;
                String appName = (String) third;
                P2.j taskCompletionSource = (P2.j) fourth;
                HashMap cache = FirebaseAppManager.cache;
                try {
                    x2.t_2.d(optionsData.apiKey, "ApiKey must be set.");
                    x2.t_2.d(optionsData.appId, "ApplicationId must be set.");
                    FirebaseAppOptions options = new FirebaseAppOptions(optionsData.appId, optionsData.apiKey, optionsData.databaseUrl, optionsData.gaTrackingId, optionsData.gcmSenderId, optionsData.storageBucket, optionsData.projectId, optionsData.measurementId);
                    // Preparing a looper lets this worker thread take part in code that needs one.
                    try {
                        Looper.prepare();
                    } catch (Exception ignored) {
                        // The thread already has a looper.
                    }
                    String overrideName = optionsData.overrideName;
                    // The override name is stored under appName before the app is created.
                    if (overrideName != null) {
                        FirebaseAppManager.cache.put(appName, overrideName);
                    }
                    FirebaseAppInstance app = FirebaseAppInstance.create(firebaseAppManager.context, appName, options);
                    P2.j initTask = new P2.j();
                    ExecutorService threadPool = FlutterFirebasePlugin.cachedThreadPool;
                    // Initialization runs on the Firebase plugin's cached thread pool with its own
                    // initTask, and the outcome is taken from initTask on the next line.
                    threadPool.execute(new FirebaseInitTask(firebaseAppManager, app, initTask));
                    taskCompletionSource.b((FirebaseAppResult) android.support.v4.media.session.a_2.b(initTask.a));
                    return;
                } catch (Exception e) {
                    taskCompletionSource.a(e);
                    return;
                }
            case 6:
                final ResultCallback resultCallback = (ResultCallback) first;
                final String code = (String) second;
                final String message = (String) third;
                ((ResultCallback) resultCallback.delegate).error(code, message, fourth);
                return;
            case 7:
                // This branch and the ones below pass the four slots, in slot order, straight on
                // to static methods of Sentry's Android classes.
                EnvelopeFileObserverIntegration.a((EnvelopeFileObserverIntegration) first, (IScopes) second, (SentryOptions) third,
                        (String) fourth);
                return;
            case 8:
                ScreenshotEventProcessor.b((ScreenshotEventProcessor) first, (AtomicReference) second, (Activity) third,
                        (CountDownLatch) fourth);
                return;
            case 9:
                FirstDrawDoneListener.a((Window) first, (Window.Callback) second, (Runnable) third, (BuildInfoProvider) fourth);
                return;
            default:
                ScreenshotUtils.a((View) first, (Canvas) second, (ILogger) third, (CountDownLatch) fourth);
                return;
        }
    }
}
