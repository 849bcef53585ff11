/*
 * Starts the system document picker for one of three requests chosen by kind: 0 opens one file, 1
 * opens several, and any other value picks a directory tree. Each call reads its settings from the
 * argument list and builds an ACTION_OPEN_DOCUMENT or ACTION_OPEN_DOCUMENT_TREE intent. It starts
 * that intent through the launcher with its own request code (221, 222 or 223) and a
 * PickResultListener that answers through a PickerReply wrapping reply. An exception while
 * starting goes to PickerErrors instead of propagating.
 */
package picker

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract

class PickerCallHandler(
    @JvmField val launcher: PickerLauncher,
    @JvmField val kind: Int
) : D4.b_2 {

    override fun a(arg: Any?, reply: B0.c_2) {
        when (kind) {
            0 -> {
                // The argument must be a list with the initial directory string or null at index 0
                // and a TypeGroup at 1; any other shape throws outside the try.
                val args = arg as List<*>
                val initialDirectory = args[0] as String?
                val typeGroup = args[1] as TypeGroup
                val answer = PickerReply(reply, 4)
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // The file type filters come from the type group.
                PickerLauncher.setTypes(intent, typeGroup)
                if (initialDirectory != null) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialDirectory))
                }
                try {
                    launcher.startForResult(intent, 221, PickResultListener(launcher, answer, 0))
                } catch (e: Exception) {
                    PickerErrors.reply(answer, e)
                }
            }
            1 -> {
                val args = arg as List<*>
                val initialDirectory = args[0] as String?
                val typeGroup = args[1] as TypeGroup
                val answer = PickerReply(reply, 5)
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Allowing multiple selection is the only difference from kind 0, apart from the
                // values 222, 5 and 1.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                PickerLauncher.setTypes(intent, typeGroup)
                if (initialDirectory != null) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialDirectory))
                }
                try {
                    launcher.startForResult(intent, 222, PickResultListener(launcher, answer, 1))
                } catch (e: Exception) {
                    PickerErrors.reply(answer, e)
                }
            }
            else -> {
                // Directory picks take no type group, so only index 0 is read.
                val args = arg as List<*>
                val initialDirectory = args[0] as String?
                val answer = PickerReply(reply, 6)
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                if (initialDirectory != null) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialDirectory))
                }
                try {
                    launcher.startForResult(intent, 223, PickResultListener(launcher, answer, 2))
                } catch (e: Exception) {
                    PickerErrors.reply(answer, e)
                }
            }
        }
    }
}
