// Stand-in for a library's frame callback; only the members this project calls.
package ui;

import android.view.Choreographer;

public class FrameCallbackPoster implements Choreographer.VsyncCallback {
    public Choreographer choreographer;

    @Override
    public void onVsync(Choreographer.FrameData data) {
    }
}
