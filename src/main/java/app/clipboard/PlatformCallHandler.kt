/*
 * Answers method-channel calls from Flutter on behalf of MainActivity, first picking a group of
 * methods by the constructor's kind number and then a branch by method name. Kind 0 hands pending
 * shared images and text over from the activity, kind 1 reads and writes the system clipboard, and
 * kind 2 drives SharingState and reports background stamps. Any other kind covers files, the
 * gallery, notifications, settings pages, preferences and geocoding. Each branch answers through
 * result once, by success, error or notImplemented. The exceptions are saveToGallery and
 * reverseGeocode, which pass result to a PlatformTask run on the background executor instead of
 * answering here.
 */
package app.clipboard

import app.media.PlatformTask
import app.platform.BackgroundExecutor
import app.platform.MediaKind
import app.platform.SharingState
import app.codec.MethodCall
import io.flutter.plugin.common.MethodChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import androidx.core.content.FileProvider
import net.galvotia.samlingapp.MainActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The same class serves several channels, one instance per kind value; kind values other than 0, 1
 * and 2 all fall into the last group.
 */
class PlatformCallHandler(
    val activity: MainActivity,
    val kind: Int,
) : MethodChannel.MethodCallHandler {

    /**
     * The early returns in the last group leave the whole method, which is sound only because the
     * outer when is its last statement.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            0 ->
                when (call.method) {
                    // Pending shares are handed over once, then cleared.
                    "getSharedImages" -> {
                        result.success(activity.pendingShare)
                        // Resetting to an empty list rather than null means a second call answers
                        // an empty list, while getSharedText below answers null on a repeat call.
                        activity.pendingShare = emptyList<String>()
                    }
                    "getSharedText" -> {
                        result.success(activity.sharedText)
                        activity.sharedText = null
                    }
                    else -> result.notImplemented()
                }

            1 ->
                when (call.method) {
                    "changeToken" -> {
                        // The current clip's timestamp; 0 when there is none
                        // or it cannot be read.
                        val token = try {
                            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                                as? ClipboardManager
                            // Compared across calls, a different token means a new clip was set;
                            // the caller gets a plain number with no clip content.
                            clipboard?.primaryClip?.description?.timestamp ?: 0L
                        } catch (e: Exception) {
                            0L
                        }
                        result.success(token)
                    }
                    "readImage" -> {
                        // Copies the first image item of the clip into the
                        // cache and answers with its path, or null.
                        var path: String? = null
                        try {
                            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                                as? ClipboardManager
                            val clip = clipboard?.primaryClip
                            if (clip != null) {
                                // Only the first item that has a URI with an image MIME type and
                                // copies successfully wins; items without a URI are skipped, and a
                                // failed copy moves on to later items.
                                for (index in 0 until clip.itemCount) {
                                    val uri = clip.getItemAt(index).uri ?: continue
                                    // The resolver may return null for an unknown type, and such
                                    // items are skipped like non-images.
                                    val type = activity.contentResolver.getType(uri)
                                    if (type != null && type.startsWith("image/")) {
                                        // Only the contract of copyUriToCache is relied on here: a
                                        // path string on success, null otherwise, which leaves
                                        // path null.
                                        val copied = activity.copyUriToCache(uri, "clipboard_paste", "paste")
                                        if (copied != null) {
                                            path = copied
                                            break
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                        // Any exception above is swallowed, so the caller gets null both for "no
                        // image" and for a read failure.
                        result.success(path)
                    }
                    "writeImage" -> {
                        // The image is copied into a fresh cache folder and
                        // put on the clipboard as a content URI.
                        val path = call.argument<String>("path")
                        // Stays false when no path argument was sent, so a missing argument and a
                        // failed write look the same to the caller.
                        var written = false
                        if (path != null) {
                            written = try {
                                val source = File(path)
                                if (!source.exists()) {
                                    false
                                } else {
                                    val folder = File(activity.cacheDir, "clipboard_copy")
                                    folder.mkdirs()
                                    // Earlier copies are deleted first, so the folder only holds
                                    // the latest image and a clip set earlier by this branch
                                    // points at a file that no longer exists.
                                    folder.listFiles()?.forEach { it.delete() }
                                    // The copy keeps the source's file name, so the clip's URI
                                    // ends with the same name.
                                    val copy = File(folder, source.name)
                                    FileInputStream(source).use { input ->
                                        FileOutputStream(copy).use { output ->
                                            input.copyTo(output)
                                        }
                                    }
                                    // FileProvider throws IllegalArgumentException when the
                                    // authority or folder is not configured for it; the catch
                                    // below turns that into false.
                                    val uri = FileProvider.getUriForFile(
                                        activity,
                                        "${activity.packageName}.clipboardprovider",
                                        copy,
                                    )
                                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                                        as? ClipboardManager
                                    if (clipboard == null) {
                                        false
                                    } else {
                                        // newUri uses the content resolver to fill in the clip's
                                        // MIME type from the URI.
                                        clipboard.setPrimaryClip(
                                            ClipData.newUri(activity.contentResolver, "Keepbox", uri)
                                        )
                                        true
                                    }
                                }
                            } catch (e: Exception) {
                                false
                            }
                        }
                        result.success(written)
                    }
                    "hasImage" -> {
                        val hasImage = try {
                            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                                as? ClipboardManager
                            val description = clipboard?.primaryClip?.description
                            // The wildcard matches any image type, and comparing with true turns a
                            // missing clip or description into false.
                            description?.hasMimeType("image/*") == true
                        } catch (e: Exception) {
                            false
                        }
                        result.success(hasImage)
                    }
                    else -> result.notImplemented()
                }

            2 ->
                when (call.method) {
                    "setEnabled" -> {
                        // A missing argument counts as false, so sending no flag turns the state
                        // off; update hands the activity to the back callback.
                        SharingState.enabled = call.argument<Boolean>("enabled") ?: false
                        SharingState.update(activity)
                        result.success(null)
                    }
                    "setLocked" -> {
                        // When no back callback is registered the call does nothing, yet the caller
                        // still gets success.
                        SharingState.backCallback?.setLocked(
                            call.argument<Boolean>("locked") ?: false
                        )
                        result.success(null)
                    }
                    // Reports the background stamps, then resets them.
                    "backgroundClock" -> {
                        // Milliseconds since boot, counting deep sleep, read at the moment of the
                        // call as a reference point for the stamps.
                        val now = SystemClock.elapsedRealtime()
                        // The backgroundAt key is only present when a stamp was recorded;
                        // otherwise the map has just now, sawBackground and fromOwnPicker.
                        val answer = mapOf<String, Any?>(
                            "now" to now,
                            "sawBackground" to SharingState.sawBackground,
                            "fromOwnPicker" to SharingState.fromOwnPicker,
                        ) + (SharingState.backgroundStamp
                            ?.let { mapOf("backgroundAt" to it) } ?: emptyMap())
                        // Reset after the answer map is built, so the answer holds the old values
                        // and the next call only sees what happened since.
                        SharingState.backgroundStamp = null
                        SharingState.sawBackground = false
                        SharingState.fromOwnPicker = false
                        result.success(answer)
                    }
                    else -> result.notImplemented()
                }

            else -> {
                // Fetched once for the whole group, though only saveToGallery and reverseGeocode
                // use it.
                val executor = BackgroundExecutor.executor
                when (call.method) {
                    "noBackupDir" -> {
                        result.success(
                            linkedMapOf(
                                "path" to activity.noBackupFilesDir.absolutePath,
                                // On Android the folder is excluded from
                                // backups by name, nothing in the manifest
                                // needs to mark it.
                                "excluded" to true,
                            )
                        )
                    }
                    "saveToGallery" -> {
                        val path = call.argument<String>("path")
                        // Inside this branch kind is the MediaKind looked up by its value string;
                        // an unknown string gives null and the bad_arguments error below.
                        val kind = call.argument<String>("kind")
                            ?.let { rawValue ->
                                MediaKind.values().find { it.value == rawValue }
                            }
                        if (path.isNullOrEmpty() || kind == null) {
                            result.error(
                                "bad_arguments",
                                "a path and a kind (image or video) are required",
                                null,
                            )
                            return
                        }
                        val source = File(path)
                        // isFile is false both for a missing path and for a directory, and both
                        // get the same error.
                        if (!source.isFile) {
                            result.error("file_not_found", "no file at the given path", null)
                            return
                        }
                        // No answer is sent here; result goes to the task on the executor together
                        // with the source file and kind.
                        executor.execute(
                            PlatformTask(
                                activity.applicationContext,
                                source,
                                kind,
                                result, 4,
                            )
                        )
                    }
                    "clearDeliveredNotifications" -> {
                        // The cast is unchecked by as?, and cancelAll removes every notification
                        // this app has posted.
                        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE)
                            as NotificationManager
                        notifications.cancelAll()
                        result.success(true)
                    }
                    "containerPaths" -> {
                        // Only the app's data directory is reported, under the single key root.
                        result.success(
                            mapOf("root" to activity.dataDir.absolutePath)
                        )
                    }
                    "excludeFromBackup" -> result.success(true)
                    "clearSharedPreferences" -> {
                        // On Android the cleared names are exactly the
                        // SharedPreferences files the APK stores under.
                        val context = activity.applicationContext
                        @Suppress("UNCHECKED_CAST")
                        val names = call.argument<List<String>>("names")
                        // A missing list is an error, while an empty list answers 0.
                        if (names == null) {
                            result.error("bad_arguments", "names is required", null)
                            return
                        }
                        var cleared = 0
                        for (name in names) {
                            // Empty names and names with a slash are skipped without counting,
                            // because getSharedPreferences rejects names containing a path
                            // separator. For the names a, empty and x/y, only a is cleared, so the
                            // answer is at most 1.
                            val okName =
                                name.isNotEmpty() && !name.contains('/')
                            if (!okName) continue
                            val preferences = context.getSharedPreferences(
                                name, Context.MODE_PRIVATE,
                            )
                            // commit writes synchronously and returns whether the write succeeded,
                            // so only files actually cleared are counted.
                            if (preferences.edit().clear().commit()) cleared += 1
                        }
                        result.success(cleared)
                    }
                    "openAppSettings" -> {
                        // Opens the notification settings page or this app's
                        // details page.
                        val intent = if (call.argument<String>("page") == "notifications") {
                            // Any page value other than notifications, or none at all, opens the
                            // app details page instead.
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(
                                    Settings.EXTRA_APP_PACKAGE,
                                    activity.packageName,
                                )
                        } else {
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null),
                            )
                        }
                        // Only a missing settings activity is turned into an error answer; other
                        // exceptions from startActivity are not caught here.
                        try {
                            activity.startActivity(intent)
                            result.success(true)
                        } catch (e: ActivityNotFoundException) {
                            result.error("no_settings", "Android has no such settings page", null)
                        }
                    }
                    "deviceModel" -> {
                        // The answer joins the two build fields with one space, manufacturer
                        // first.
                        result.success("${Build.MANUFACTURER} ${Build.MODEL}")
                    }
                    "reverseGeocode" -> {
                        val latitude = call.argument<Double>("latitude")
                        val longitude = call.argument<Double>("longitude")
                        if (latitude == null || longitude == null) {
                            result.error(
                                "bad_arguments",
                                "latitude and longitude are required",
                                null,
                            )
                            return
                        }
                        // Like saveToGallery, result is passed on with the coordinates and nothing
                        // is answered here.
                        executor.execute(
                            PlatformTask(
                                activity.applicationContext,
                                latitude,
                                longitude,
                                result, 3,
                            )
                        )
                    }
                    "openFile" -> {
                        val path = call.argument<String>("path")
                        val mimeType = call.argument<String>("mimeType")
                        // An empty path is rejected the same way as a missing one.
                        if (path.isNullOrEmpty()) {
                            result.error("bad_arguments", "a path is required", null)
                            return
                        }
                        val file = File(path)
                        if (!file.isFile) {
                            result.error("file_not_found", "no file at the given path", null)
                            return
                        }
                        // A content URI, never a raw file URI.
                        // A file outside OpenFileProvider's shared folder cannot
                        // be granted to another app, so it gets an explicit
                        // answer instead of an exception.
                        val uri = try {
                            // This authority differs from the clipboard one, so only files inside
                            // the folder shared by that provider can be opened.
                            FileProvider.getUriForFile(
                                activity,
                                "${activity.packageName}.openfileprovider",
                                file,
                            )
                        } catch (e: IllegalArgumentException) {
                            result.error(
                                "not_shareable",
                                "the file is outside the folder the app shares from",
                                null,
                            )
                            return
                        }
                        val view = Intent(Intent.ACTION_VIEW)
                            .setDataAndType(
                                uri,
                                mimeType?.takeIf { it.isNotBlank() } ?: "*/*",
                            )
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        try {
                            activity.startActivity(view)
                            result.success("opened")
                        } catch (e: ActivityNotFoundException) {
                            result.error(
                                "no_app",
                                "no installed app shows this kind of file",
                                null,
                            )
                        } catch (e: SecurityException) {
                            // Only the exception's class name is sent back, not its message.
                            result.error("open_failed", e.javaClass.simpleName, null)
                        }
                    }
                    else -> result.notImplemented()
                }
            }
        } // when (kind)
    }// override fun onMethodCall
}// class PlatformCallHandler
