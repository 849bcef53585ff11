// Stand-in for a class of the audio recorder plug-in (recorder library); only the members this project calls.
package recording;

import capture.CaptureConfig;
import kotlin.jvm.functions.Function1;

public class RestartTask {
    public RestartTask(RecordingController controller, CaptureConfig config, Function1 callback) {
    }
}
