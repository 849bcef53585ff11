// Stand-in for the emoji library's metadata; only the members this project calls.
package support;

import android.graphics.Typeface;

public class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, Object metadata) {
    }
}
