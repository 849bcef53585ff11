// Stand-in for a class of the audio recorder plug-in (minified, package j4); only the members this project calls.
package j4;

import android.content.Context;

public class e_2 {
    public e_2(Context context, h4.c_2 config) {
    }
}
