// Stand-in for a class of the audio recorder plug-in (recorder library); only the members this project calls.
package recording;

import capture.CaptureConfig;
import capture.CaptureEngine;

public class RecordingSession {
    public CaptureEngine recorder;
    public CaptureConfig config;
}
