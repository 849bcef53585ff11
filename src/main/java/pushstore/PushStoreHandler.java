package pushstore;

import android.content.Context;
import android.content.SharedPreferences;
import app.codec.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Keeps string values by key in the app's own preferences file "push_store", across launches:
 * write {key, value}, read {key} (null when never written) and remove {key}.
 */
public final class PushStoreHandler implements MethodChannel.MethodCallHandler {
    private final SharedPreferences store;

    public PushStoreHandler(Context context) {
        store = context.getSharedPreferences("push_store", Context.MODE_PRIVATE);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        if (!method.equals("write") && !method.equals("read") && !method.equals("remove")) {
            result.notImplemented();
            return;
        }
        String key = call.argument("key");
        if (key == null) {
            result.error("bad_arguments", "a key is required", null);
        } else if (method.equals("write")) {
            result.success(store.edit().putString(key, call.argument("value")).commit());
        } else if (method.equals("read")) {
            result.success(store.getString(key, null));
        } else {
            result.success(store.edit().remove(key).commit());
        }
    }
}
