// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.replay.screenshot;

import android.view.View;

import java.util.List;

public class PixelCopyStrategy {
    public static void e(PixelCopyStrategy strategy, View view, List list) {
    }

    public static void d(PixelCopyStrategy strategy) {
    }
}
