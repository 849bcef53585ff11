// Stand-in for the Flutter engine (host program): made when the activity is created; holds the Dart
// executor with its binary messenger and syncs the device locales on the localization channel.
package t4;

import android.content.Context;
import app.locale.LocaleSync;
import t1.V_2;

public class c_2 {
    public final d_2 c;
    public final LocaleSync localeSync;
    public final Context context;

    public c_2(Context context) {
        this.context = context;
        V_2 messenger = new V_2();
        c = new d_2(messenger);
        localeSync = new LocaleSync(context, new B0.c_2(0, new D4.p_2(messenger, "flutter/localization")));
    }
}
