package applock;

import android.app.Activity;
import androidx.activity.OnBackPressedCallback;

/** While the app is locked, a back press moves the app to the background instead of closing it. */
public final class OnBackCallback extends OnBackPressedCallback {
    public Activity activity;

    public OnBackCallback(boolean enabled) {
        super(enabled);
    }

    public void setLocked(boolean locked) {
        setEnabled(locked);
    }

    @Override
    public void handleOnBackPressed() {
        if (activity != null) {
            activity.moveTaskToBack(true);
        }
    }
}
