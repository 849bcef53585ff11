/*
 * Reacts to one activity lifecycle callback only: each resume of an activity it is registered for
 * calls SharingState.resumed(), and every other callback is left empty.
 */
package applock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.platform.SharingState;

/** Tells SharingState when an activity of the app comes back to the foreground. */
public final class SharingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        // Android resumes an activity after each creation and after each return to the foreground,
        // so this call can repeat many times.
        SharingState.resumed();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
