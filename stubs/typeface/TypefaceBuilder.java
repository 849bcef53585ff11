// Stand-in for a typeface-building helper of the fonts library; only the members this project calls.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

public class TypefaceBuilder {
    public static Typeface build(Context context, FontResult[] fonts, int style) {
        return null;
    }
}
