// Stand-in for a minified library helper class; only the members this project calls.
package util;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;
import java.util.Locale;

public class MiscUtils {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return null;
    }

    public static String toUpperInvariant(String text) {
        return text.toUpperCase(Locale.US);
    }
}
