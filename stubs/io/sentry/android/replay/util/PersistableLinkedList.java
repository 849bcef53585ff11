// Stand-in for a class of the error-reporting library (io.sentry); only the members this project calls.
package io.sentry.android.replay.util;

import io.sentry.ReplayRecording;
import io.sentry.android.replay.ReplayCache;

public class PersistableLinkedList {
    public static void b(PersistableLinkedList list, ReplayRecording recording, ReplayCache cache) {
    }
}
