// Stand-in for a class of the audio recorder plug-in (recorder library); only the members this project calls.
package recording;

import capture.CaptureConfig;
import capture.CaptureState;
import kotlin.jvm.functions.Function1;

public class RecordingController {
    public RecordingSession session;
    public PluginRef pluginRef;
    public RecordingListener listener;

    public void stop(boolean cancel, RestartTask then) {
    }

    public void begin(CaptureConfig config, Function1 callback) {
    }

    public void setState(RecordingSession session, CaptureState state) {
    }

    public static void abort(RecordingController controller, RecordingSession session, boolean cancel, Object path, Runnable then, int mask) {
    }
}
