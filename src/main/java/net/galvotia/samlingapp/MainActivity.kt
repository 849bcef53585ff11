/*
 * Activity that attaches named platform channels, each with its handler, to the engine's
 * messenger, and takes in content shared from other apps. Engine setup creates channels for video,
 * image, system, app lock, push store, accelerometer, page render, share and clipboard. It also
 * registers lifecycle callbacks behind a static flag and puts a new page renderer into a static
 * holder. onCreate and onNewIntent turn send intents into sharedText or pendingShare, copying
 * images into the cache first. Lifecycle overrides update the static SharingState fields, and
 * onDestroy closes this activity's renderer and detaches the accelerometer handler.
 */
package net.galvotia.samlingapp

import A0.d_2
import D4.p_2
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.a_2
import app.platform.BackgroundExecutor
import applock.OnBackCallback
import applock.SharingLifecycleCallbacks
import app.platform.SharingState
import handlers.HandlerPair
import handlers.ImageHandler
import handlers.RenderHandler
import app.media.PlatformExecutors
import app.media.TranscodeHelper
import pagerender.PageRenderer
import pagerender.RenderEvent
import platform.IntentUris
import app.clipboard.PlatformCallHandler
import pushstore.PushStoreHandler
import renderstate.RendererHolder
import java.io.File
import s4.k_2
import s4.l_2
import t1.V_2
import t4.c_2

class MainActivity : l_2() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Keeps the accelerometer handler (first) together with its channel (second) so onDestroy can
     * cancel one and clear the other; it is null before engine setup and after destroy.
     */
    @JvmField
    var accelerometerStream: HandlerPair? = null

    /**
     * Text from the latest non-blank text/plain share; an image share sets it back to null.
     */
    @JvmField
    var sharedText: String? = null

    /**
     * Cache paths from the latest image share; a text share resets it to an empty list, since uris
     * is only filled in the image branch.
     */
    @JvmField
    var pendingShare: Any = emptyList<Any>()

    override fun b(flutterEngine: c_2) {
        val dartExecutor = flutterEngine.c
        // The o field is used when set; otherwise the fragment is looked up by the
        // "flutter_fragment" tag.
        var fragment = this.o
        if (fragment == null) {
            fragment = supportFragmentManager.findFragmentByTag("flutter_fragment") as k_2?
        }
        // Plugins are registered here unless the fragment says otherwise.
        if (fragment == null || !fragment.p.g) {
            a_2.registerPlugins(flutterEngine)
        }
        TranscodeHelper.executor
        val messenger = dartExecutor.t as V_2
        val context = applicationContext
        val videoChannel = p_2(messenger, "net.galvotia.samlingapp/video")
        videoChannel.b(HandlerPair(1, context, videoChannel))
        PlatformExecutors.executor
        p_2(messenger, "net.galvotia.samlingapp/image").b(ImageHandler(6))
        BackgroundExecutor.executor
        p_2(messenger, "net.galvotia.samlingapp/system").b(PlatformCallHandler(this, 3))
        val app = application
        // The flag lives in static state, so each later engine setup in the same process skips
        // registering the callbacks again.
        if (!SharingState.callbacksRegistered) {
            SharingState.callbacksRegistered = true
            app.registerActivityLifecycleCallbacks(SharingLifecycleCallbacks())
        }
        p_2(messenger, "net.galvotia.samlingapp/app_lock").b(PlatformCallHandler(this, 2))
        p_2(messenger, "net.galvotia.samlingapp/push_store").b(PushStoreHandler(applicationContext))
        val sensorManager = applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometerChannel = d_2(messenger, "net.galvotia.samlingapp/accelerometer")
        val sensorHandler = B0.c_2(19, sensorManager)
        accelerometerChannel.Z(sensorHandler)
        // Stored so that onDestroy can undo the handler attachment made just above.
        accelerometerStream = HandlerPair(2, sensorHandler, accelerometerChannel)
        // A renderer left over from an earlier engine is closed before it is replaced.
        val previous = RendererHolder.current
        if (previous != null) {
            previous.sink?.emit(RenderEvent.CLOSED)
        }
        val renderer = PageRenderer(this)
        // From here on the page_render handler and onDestroy's ownership check both see this
        // activity's renderer.
        RendererHolder.current = renderer
        p_2(messenger, "net.galvotia.samlingapp/page_render").b(RenderHandler(3, renderer))
        p_2(messenger, "net.galvotia.samlingapp/share").b(PlatformCallHandler(this, 0))
        p_2(messenger, "net.galvotia.samlingapp/clipboard").b(PlatformCallHandler(this, 1))
    }

    /**
     * Copies the content at uri into cacheDir/dirName and returns the new file's absolute path, or
     * null if any step throws. The extension is the MIME subtype, with image/jpeg assumed when the
     * resolver reports none: image/png gives png and image/jpeg gives jpg. The name is prefix,
     * current millis and up to 16 characters of the last path segment, for example
     * share_<millis>_1234.png.
     */
    fun copyUriToCache(uri: Uri, dirName: String, prefix: String): String? {
        return try {
            val dir = File(cacheDir, dirName).apply { mkdirs() }
            var mime = contentResolver.getType(uri) ?: "image/jpeg"
            val slash = mime.indexOf("/")
            // A type without a slash is used whole as the extension.
            if (slash != -1) {
                mime = mime.substring(slash + 1, mime.length)
            }
            val ext = if (mime == "jpeg") "jpg" else mime
            val name = "${prefix}_${System.currentTimeMillis()}_${
                uri.lastPathSegment?.take(16) ?: "img"
            }.$ext"
            val file = File(dir, name)
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            file.absolutePath
        } catch (e: Exception) { null }
    }

    override fun onStop() {
        // Only the first stop that finds stoppedAt unset records the elapsed-realtime time, so
        // later stops keep the earlier value. returnedFromExternal is cleared, so only a later
        // matching activity result sets it again.
        SharingState.stopped = true
        if (SharingState.stoppedAt == null) { SharingState.stoppedAt = android.os.SystemClock.elapsedRealtime() }
        SharingState.returnedFromExternal = false
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes listed in SharingState mark the return as coming back from an
        // external activity.
        if (SharingState.requestCodes.contains(requestCode)) {
            SharingState.returnedFromExternal = true
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see this newest intent rather than the launch
        // intent.
        setIntent(intent)
        handleIntent(intent)
    }

    // Shared images are copied into the cache; shared plain text is kept as is.
    fun handleIntent(intent: Intent?) {
        // Intents with no type are ignored.
        if (intent == null) return
        val type = intent.type ?: return
        var uris: Iterable<*> = emptyList<Any>()
        if (type.startsWith("image/")) {
            when (intent.action) {
                Intent.ACTION_SEND_MULTIPLE -> {
                    // On Android 13 (TIRAMISU) and later the stream extras are read through
                    // IntentUris; older versions use the deprecated getters.
                    val streams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentUris.streamUris(intent)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    }
                    if (streams != null) {
                        uris = streams
                    }
                }
                Intent.ACTION_SEND -> {
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentUris.streamUri(intent) as Uri?
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    }
                    if (uri != null) {
                        uris = listOf(uri)
                    }
                }
            }
            // URIs whose copy fails are dropped, so the list can be shorter than the share or
            // empty. An image type with any other action also gives an empty list.
            val cachePaths = uris.mapNotNull { (it as Uri).let { u -> copyUriToCache(u, "incoming_share", "share") } }
            pendingShare = cachePaths
            sharedText = null
            return
        }
        // Missing or blank text leaves the earlier share state as it was.
        if (type == "text/plain") {
            val stringExtra = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (stringExtra != null && !stringExtra.isBlank()) {
                sharedText = stringExtra
                pendingShare = uris
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val backCallback = OnBackCallback(false)
        getOnBackPressedDispatcher().addCallback(this, backCallback)
        // The callback is created with false, tied to this activity as lifecycle owner, and then
        // published in SharingState.
        SharingState.backCallback = backCallback
    }

    override fun onDestroy() {
        val renderer = RendererHolder.current
        // Only the renderer this activity created is closed and cleared. If a newer activity has
        // already replaced it, the holder stays as it is.
        if (renderer != null && renderer.activity === this) {
            renderer.sink?.emit(RenderEvent.CLOSED)
            RendererHolder.current = null
        }
        val stream = accelerometerStream
        if (stream != null) {
            val sensorHandler = stream.first as B0.c_2
            val channel = stream.second as d_2
            // The handler is cancelled first, then the channel's handler is set to null.
            sensorHandler.onCancel()
            channel.Z(null)
        }
        accelerometerStream = null
        super.onDestroy()
    }
}
