/*
 * Transcodes a source video file into a destination file, optionally trimming it to a clip range
 * and resampling it to new dimensions with re-encoding. startTranscode builds a one-item
 * composition, a muxer that carries the coordinates, and a transformer with a MediaJob listener
 * attached. It then stores the transformer on the callback, schedules the callback's timeout task
 * when an error handler is set, and starts the export. transcodeSafely skips callbacks that are
 * already running and turns any exception thrown while starting into a failed result on the
 * callback. The transformer checks that it is used on its own looper's thread, so startTranscode
 * must run on that thread.
 */
package app.media;

import A0.g0_2;

import R2.A0_2;
import R2.E0_2;
import R2.Q_2;
import R2.T_2;
import R2.Y_2;
import R2.r0_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import c0.A_2;
import c0.B_2;
import c0.D_2;
import c0.G_2;
import c0.J_2;
import c0.y_2;
import c0.z_2;

import app.engine.K_2;

import j0.H_2;
import j0.O_2;
import j0.P;
import j0.i0_2;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import t1.F_2;
import t1.X_2;
import t1.b0_2;
import t1.j0_2;
import t1.k0_2;
import t1.m0_2;
import t1.s0_2;

public final class VideoTranscoder {
    /**
     * Static, so one worker thread is shared by every instance, and submitted tasks run one at a
     * time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so runnables posted here run on the main thread.
     */
    public final Handler handler;
    public final Context context;

    public VideoTranscoder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void startTranscode(PendingCallback callback, String srcPath, String destPath, Coordinates coords, boolean resample, Clip clip) {
        // The reported source size is used unchanged unless resampling replaces it; the later
        // effect, bitrate and listener all see whichever size wins here.
        Size size = android.support.v4.media.session.a_2.videoSize(srcPath);
        if (resample) size = Resample.size(size.width, size.height);

        final int height = size.height;
        final int width = size.width;

        // Build media clip
        c0.v_2 clipping = new c0.v_2();
        List emptyList = Collections.EMPTY_LIST;
        r0_2 emptyEntries = r0_2.s;
        y_2 configBuilder = new y_2();
        B_2 defaultRequest = B_2.a;
        Uri uri = Uri.fromFile(new File(srcPath));
        Number startMs = clip.startMs;
        Number endMs = clip.endMs;
        // Clipping is rebuilt only when at least one bound is given; with neither bound, the
        // default clipping object created above is used as is.
        if (startMs != null || endMs != null) {
            c0.v_2 clippingBuilder = new c0.v_2();
            if (startMs != null) {
                long startUs = K_2.N(startMs.longValue());
                // The converted start bound must not be negative, and it is checked before it is
                // stored on the builder.
                android.support.v4.media.session.a_2.h(startUs >= 0L);
                clippingBuilder.a = startUs;
            }
            if (endMs != null) {
                long endUs = K_2.N(endMs.longValue());
                // The converted end bound must be either Long.MIN_VALUE or non-negative.
                android.support.v4.media.session.a_2.h(endUs == Long.MIN_VALUE || endUs >= 0L);
                clippingBuilder.b = endUs;
            }
            clipping = new c0.w_2(clippingBuilder).a();
        }
        A_2 localConfig;
        if (uri != null) {
            localConfig = new A_2(uri, null, null, emptyList, emptyEntries, -9223372036854775807L);
        } else {
            localConfig = null;
        }
        c0.x_2 clippingProperties = new c0.x_2(clipping);
        z_2 configuration = new z_2(configBuilder);
        G_2 metadata = G_2.B;
        D_2 clippedItem = new D_2("", clippingProperties, localConfig, configuration, metadata, defaultRequest);

        // Build media item
        t1.y_2 builder = new t1.y_2();
        builder.a = clippedItem;
        builder.d = localConfig == null ? -9223372036854775807L : K_2.N(localConfig.e);
        builder.e = -2147483647;
        F_2 noEffects = builder.f = F_2.c;
        d0.v_2 defaultProvider = builder.g = d0.v_2.a;

        // Re-sample
        if (resample) {
            // Resampling adds two video processors sized to the resampled width and height, with
            // no audio effects; without resampling the item keeps the no-effects default set just
            // above.
            List processors = CollectionsKt.listOf(new P[]{new O_2(), i0_2.g(width, height, 2)});
            List emptyAudio = CollectionsKt.emptyList();
            builder.f = new F_2(emptyAudio, processors);
        }

        t1.z_2 editedMediaItem = new t1.z_2(builder);

        // Muxer
        g0_2 metadataProvider = new g0_2(2, coords);
        X_2 muxer = new X_2(metadataProvider);

        // Compose & encode
        t1.z_2[] items = {editedMediaItem};
        k4.a_2 sequenceBuilder = new k4.a_2(items);
        t1.A_2 sequence = new t1.A_2(sequenceBuilder);
        t1.A_2[] moreSequences = new t1.A_2[0];
        Q_2 sequenceListBuilder = new Q_2(4);
        sequenceListBuilder.b(sequence);
        sequenceListBuilder.c(moreSequences);
        AbstractCollection sequences = sequenceListBuilder.g();
        t1.m_2 compositionBuilder = new t1.m_2();
        // A composition needs at least one sequence; here it always holds exactly the one built
        // from the single edited item.
        android.support.v4.media.session.a_2.g("The composition must contain at least one EditedMediaItemSequence.",
                !sequences.isEmpty());
        compositionBuilder.b = T_2.k(sequences);
        compositionBuilder.c = c0.g0_2.d;
        compositionBuilder.d = noEffects;
        compositionBuilder.f = 2;
        t1.m_2 composition = compositionBuilder.a();

        Context context = this.context;
        t1.t_2 encoderSettings = new t1.t_2(context);
        // Scale the bitrate with the pixel count relative to 960x540, kept within 400-1200 kbps
        int bitrate = RangesKt.coerceIn((int) (1200000 * ((long) width * height) / 518400L), 400000, 1200000);
        encoderSettings.q = new s0_2(bitrate, 1, -1, -1, 1.0F, -1, -1, -1L, -1, -1, -1);
        // These encoder settings take effect only when resampling, since that is the only branch
        // that assigns the factory to the transformer.
        t1.t_2 encoderFactory = new t1.t_2(encoderSettings);

        // Transform
        k0_2 transformerBuilder = new k0_2(context);
        transformerBuilder.m = muxer;
        // Without resampling, no output MIME types or encoder factory are set here, and the
        // transformer keeps its own defaults.
        if (resample) {
            String videoMimeType = J_2.n("video/avc");
            android.support.v4.media.session.a_2.l(J_2.m(videoMimeType), "Not a video MIME type: %s", videoMimeType);
            transformerBuilder.c = videoMimeType;
            String audioMimeType = J_2.n("audio/mp4a-latm");
            android.support.v4.media.session.a_2.l(J_2.i(audioMimeType), "Not an audio MIME type: %s", audioMimeType);
            transformerBuilder.b = audioMimeType;
            transformerBuilder.l = encoderFactory;
        }
        // The listener gets the output path, callback, final size and coordinates so it can report
        // the outcome of this job.
        MediaJob listener = new MediaJob(destPath, callback, size, coords);
        transformerBuilder.i.a(listener);
        j0_2 request = transformerBuilder.d;
        c1.e_2 requestBuilder;
        // With no existing request, a fresh request builder is made; otherwise the stored request
        // is copied, and the chosen MIME types are then written over it.
        if (request == null) {
            requestBuilder = new c1.e_2(0);
            requestBuilder.a = -1;
        } else {
            requestBuilder = request.a();
        }
        String audioMime = transformerBuilder.b;
        if (audioMime != null) {
            requestBuilder.i(audioMime);
        }
        String videoMime = transformerBuilder.c;
        if (videoMime != null) {
            requestBuilder.j(videoMime);
        }
        String requestedAudioMime = (transformerBuilder.d = requestBuilder.b()).b;
        if (requestedAudioMime != null) {
            // The requested audio MIME type must be among the types the muxer lists for its track
            // type; a failed check stops the setup before any transform begins.
            android.support.v4.media.session.a_2.w(
                    transformerBuilder.m.a(J_2.h(requestedAudioMime)).contains(requestedAudioMime),
                    "Unsupported sample MIME type %s", requestedAudioMime);
        }
        String requestedVideoMime = transformerBuilder.d.c;
        // The same muxer support check is applied to the requested video MIME type.
        if (requestedVideoMime != null) {
            android.support.v4.media.session.a_2.w(
                    transformerBuilder.m.a(J_2.h(requestedVideoMime)).contains(requestedVideoMime),
                    "Unsupported sample MIME type %s", requestedVideoMime);
        }
        String.format("Muxer.Factory %s does not support writing negative timestamps to an edit list.",
                transformerBuilder.m);
        m0_2 transformer = new m0_2(transformerBuilder.a, transformerBuilder.d, transformerBuilder.e,
                transformerBuilder.f, transformerBuilder.g, transformerBuilder.h, transformerBuilder.i,
                transformerBuilder.j, transformerBuilder.k, transformerBuilder.l, transformerBuilder.m,
                transformerBuilder.n, transformerBuilder.o, transformerBuilder.p, transformerBuilder.q);

        // The callback keeps the transformer; its timeout task is posted 200 ms later on the
        // host's handler, but only when an error handler is present.
        callback.transformer = transformer;
        if (callback.errorHandler != null) {
            callback.host.handler.postDelayed(callback.timeoutTask, 200L);
        }

        // Calling from any other thread throws here, and transcodeSafely reports that as a failed
        // start.
        if (Looper.myLooper() != transformer.l) {
            throw new IllegalStateException("Transformer is accessed on the wrong thread.");
        }
        long maxDelayMs = transformer.e;
        // A watchdog is armed only when a maximum delay is configured; it schedules the timeout
        // action to fire after that many milliseconds.
        if (maxDelayMs != -9223372036854775807L) {
            io.sentry.util.a_2 timeoutAction = new io.sentry.util.a_2(25, transformer);
            io.flutter.view.s watchdog = new io.flutter.view.s(maxDelayMs, timeoutAction);
            transformer.z = watchdog;
            watchdog.d = ((ScheduledExecutorService) watchdog.c).schedule(new H_2(20, timeoutAction), maxDelayMs,
                    TimeUnit.MILLISECONDS);
        }
        transformer.v = composition;

        // Rebuild every sequence, wrapping the items whose frame provider is not the default one
        ArrayList builtSequences = new ArrayList<>();
        R2.a_2 sequenceIterator = composition.b.listIterator(0);
        while (sequenceIterator.hasNext()) {
            t1.A_2 currentSequence = (t1.A_2) sequenceIterator.next();
            ArrayList editedMediaItems = new ArrayList<>();
            R2.a_2 itemIterator = currentSequence.a.listIterator(0);
            while (itemIterator.hasNext()) {
                t1.z_2 item = (t1.z_2) itemIterator.next();
                d0.v_2 provider = item.g;
                if (provider == defaultProvider) {
                    editedMediaItems.add(item);
                    continue;
                }
                // For a non-default provider, the wrapper is placed first in the audio effects and
                // a wrapping effect first in the video effects, ahead of the item's existing
                // effects, and the builder's flag is set.
                d0.u_2 wrapper = new d0.u_2(provider);
                io.sentry.util.a_2 wrapperAction = new io.sentry.util.a_2(24, wrapper);
                j0.r0_2 wrapperEffect = new j0.r0_2(wrapperAction, provider);
                t1.y_2 editedItemBuilder = item.a();
                android.support.v4.media.session.a_2.h(wrapper.c == provider);
                editedItemBuilder.h = true;
                Q_2 audioListBuilder = new Q_2(4);
                audioListBuilder.b(wrapper);
                audioListBuilder.d(editedItemBuilder.f.a);
                r0_2 combinedAudioEffects = audioListBuilder.g();
                Q_2 videoListBuilder = new Q_2(4);
                videoListBuilder.b(wrapperEffect);
                videoListBuilder.d(editedItemBuilder.f.b);
                r0_2 combinedVideoEffects = videoListBuilder.g();
                editedItemBuilder.f = new F_2(combinedAudioEffects, combinedVideoEffects);
                editedMediaItems.add(new t1.z_2(editedItemBuilder));
            }
            // Every sequence must still hold at least one item after the rebuild.
            android.support.v4.media.session.a_2.h(!editedMediaItems.isEmpty());
            Y_2 trackTypes = currentSequence.b;
            Integer unspecifiedTrackType = -2;
            t1.A_2 builtSequence;
            // When the track types contain -2, audio type 1 is added if the sequence includes
            // audio and removed if not, and video type 2 is handled the same way; otherwise the
            // original track types are kept and only the items are replaced.
            if (trackTypes.contains(unspecifiedTrackType)) {
                k4.a_2 itemGroup = new k4.a_2(editedMediaItems);
                boolean includeAudio = currentSequence.c;
                Integer audioTrackType = 1;
                android.support.v4.media.session.a_2.v(((Y_2) itemGroup.q).contains(unspecifiedTrackType));
                if (includeAudio) {
                    R2.X_2 setBuilder = new R2.X_2(4);
                    setBuilder.h((Y_2) itemGroup.q);
                    setBuilder.b(audioTrackType);
                    itemGroup.q = setBuilder.i();
                } else {
                    Y_2 currentTypes = (Y_2) itemGroup.q;
                    E0_2 removed = new E0_2(audioTrackType);
                    android.support.v4.media.session.a_2.o(currentTypes, "set1");
                    itemGroup.q = Y_2.k(new A0_2(currentTypes, removed, 1));
                }
                boolean includeVideo = currentSequence.d;
                Integer videoTrackType = 2;
                android.support.v4.media.session.a_2.v(((Y_2) itemGroup.q).contains(unspecifiedTrackType));
                if (includeVideo) {
                    R2.X_2 setBuilder = new R2.X_2(4);
                    setBuilder.h((Y_2) itemGroup.q);
                    setBuilder.b(videoTrackType);
                    itemGroup.q = setBuilder.i();
                } else {
                    Y_2 currentTypes = (Y_2) itemGroup.q;
                    E0_2 removed = new E0_2(videoTrackType);
                    android.support.v4.media.session.a_2.o(currentTypes, "set1");
                    itemGroup.q = Y_2.k(new A0_2(currentTypes, removed, 1));
                }
                builtSequence = new t1.A_2(itemGroup);
            } else {
                k4.a_2 itemGroup = new k4.a_2(trackTypes);
                ((Q_2) itemGroup.p).d(editedMediaItems);
                builtSequence = new t1.A_2(itemGroup);
            }
            builtSequences.add(builtSequence);
        }
        // The rebuilt sequences replace those in a copy of the composition, and that copy, not the
        // one stored above, is what gets exported.
        t1.m_2 updatedComposition = composition.b();
        updatedComposition.c(builtSequences);
        transformer.u = updatedComposition.a();
        transformer.w = destPath;
        transformer.q.h();
        // The export starts at position 0 and writes to the destination path stored just above.
        transformer.g(transformer.u, new b0_2(transformer.w, transformer.k, transformer.p, 0, null), transformer.p, 0L);
    }

    public final void transcodeSafely(PendingCallback callback, String src, String dest, Coordinates coords, boolean resample, Clip clip) {
        // A callback that is already running returns at once and receives no result from this
        // call.
        if (callback.running) return;
        try {
            // Lets the checked TranscodeException be caught; startTranscode may throw it without declaring it
            if (false) {
                throw (TranscodeException) null;
            }
            startTranscode(callback, src, dest, coords, resample, clip);
        } catch (TranscodeException error) {
            // A TranscodeException is passed on unchanged as the failure.
            callback.complete(ResultKt.createFailure(error));
        } catch (Exception err) {
            // Any other exception is wrapped under the code transcode_failed, with the original
            // kept as the cause and its message appended.
            callback.complete(ResultKt.createFailure(new TranscodeException(
                    "transcode_failed",
                    "could not start compression: " + err.getMessage(),
                    err
            )));
        }
    }
}
