package o4

import Q4.r_2
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract

class c_2(
    @JvmField val p: r_2,
    @JvmField val o: Int
) : D4.b_2 {

    /**
     * arg must be a list whose first item is the initial directory (or null), and for the single
     * and multiple pickers the second item is the type group. A wrong shape throws before the try.
     */
    override fun a(arg: Any?, reply: B0.c_2) {
        when (o) {
            0 -> {
                val args = arg as List<*>
                val initialDirectory = args[0] as String?
                val typeGroup = args[1] as k_2
                val local = L4.h_2(reply, 4)
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                r_2.H(intent, typeGroup)
                if (initialDirectory != null) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialDirectory))
                }
                try {
                    // Each picker uses its own request code (221, 222, 223) so the result comes
                    // back to the matching reply.
                    p.I(intent, 221, g_2(p, local, 0))
                } catch (e: Exception) {
                    // A failure to launch is sent back through the reply wrapper instead of
                    // escaping the handler.
                    n4.a_2.b(local, e)
                }
            }
            1 -> {
                val args = arg as List<*>
                val initialDirectory = args[0] as String?
                val typeGroup = args[1] as k_2
                val local = L4.h_2(reply, 5)
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // The same as case 0 except that several documents may be picked.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                r_2.H(intent, typeGroup)
                if (initialDirectory != null) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialDirectory))
                }
                try {
                    p.I(intent, 222, g_2(p, local, 1))
                } catch (e: Exception) {
                    n4.a_2.b(local, e)
                }
            }
            else -> {
                val args = arg as List<*>
                val initialDirectory = args[0] as String?
                val local = L4.h_2(reply, 6)
                // Picks a directory tree, so no type filter or openable category is added.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                if (initialDirectory != null) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialDirectory))
                }
                try {
                    p.I(intent, 223, g_2(p, local, 2))
                } catch (e: Exception) {
                    n4.a_2.b(local, e)
                }
            }
        }
    }
}
