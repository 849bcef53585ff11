// Stand-in for the Flutter engine's localization handler (host program): answers the Dart side's
// request for a string resource, in the locale that the request names.
package t4;

import android.content.Context;
import android.content.res.Configuration;
import app.codec.MethodCall;
import app.locale.LocaleSync;
import io.flutter.plugin.common.MethodChannel;

public class i_2 implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final Object owner;

    public i_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"Localization.getStringResource".equals(call.method)) {
            result.notImplemented();
            return;
        }
        Context context = ((LocaleSync) owner).context;
        String tag = call.argument("locale");
        if (tag != null) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(LocaleSync.parseLocale(tag));
            context = context.createConfigurationContext(config);
        }
        int id = context.getResources().getIdentifier(call.argument("key"), "string", context.getPackageName());
        result.success(id == 0 ? null : context.getString(id));
    }
}
