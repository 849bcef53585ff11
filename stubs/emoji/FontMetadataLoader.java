// Stand-in for the emoji library's font loader; only the members this project calls.
package emoji;

import android.content.Context;
import android.support.v4.media.session.a_2;

import fonts.FontResult;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public a_2 callback;
    public Context context;

    public FontResult fetchFont() {
        return null;
    }

    public void cleanUp() {
    }
}
