// Stand-in for an AndroidX WebKit internal (WebView glue); only the members this project calls.
// Its converter plays the WebView's side: a web storage's deleteBrowsingData(executor, done) deletes
// all of the storage's data and then runs done on the executor.
package webcompat;

import android.webkit.WebStorage;
import holder.Slot;
import java.lang.reflect.InvocationHandler;
import java.util.concurrent.Executor;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class CompatGlue {
    public static final Slot converter = new Slot();

    static {
        converter.value = new WebkitToCompatConverterBoundaryInterface() {
            @Override
            public InvocationHandler convertWebStorage(Object webStorage) {
                return (proxy, method, args) -> {
                    ((WebStorage) webStorage).deleteAllData();
                    ((Executor) args[0]).execute((Runnable) args[1]);
                    return null;
                };
            }
        };
    }
}
