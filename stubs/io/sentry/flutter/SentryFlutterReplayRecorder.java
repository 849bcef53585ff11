// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.flutter;

import io.sentry.android.replay.ScreenshotRecorderConfig;

public class SentryFlutterReplayRecorder {
    public static void h(SentryFlutterReplayRecorder recorder, ScreenshotRecorderConfig config) {
    }
}
