// Stand-in for a downloadable-fonts result; only the members this project calls.
package fonts;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
