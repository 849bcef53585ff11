// Stand-in for the Flutter activity (host program): creates the engine when the activity is created
// and hands it to b(engine) to be configured, then shows a FrameLayout where the Flutter view goes;
// applies the locales when it starts and when the configuration changes; passes back presses to its
// dispatcher and activity results to the listener that waits for their request code.
package s4;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.activity.OnBackPressedDispatcher;
import java.util.HashMap;
import java.util.Map;
import t4.c_2;

public class l_2 extends Activity {
    public interface ResultListener {
        void onResult(int resultCode, Intent data);
    }

    public final Map<Integer, ResultListener> resultListeners = new HashMap<>();
    public k_2 o;
    public c_2 engine;
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new c_2(this);
        b(engine);
        setContentView(new android.widget.FrameLayout(this));
    }

    public void b(c_2 flutterEngine) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        engine.localeSync.applyConfiguration(getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        engine.localeSync.applyConfiguration(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultListener listener = resultListeners.remove(requestCode);
        if (listener != null) {
            listener.onResult(resultCode, data);
        }
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
