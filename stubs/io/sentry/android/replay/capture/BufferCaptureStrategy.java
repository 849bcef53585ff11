// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.replay.capture;

import java.io.File;

public class BufferCaptureStrategy {
    public static void b(File file, BufferCaptureStrategy strategy) {
    }
}
