// Stand-in for a class of the audio recorder plug-in (recorder library); only the members this project calls.
package capture;

public class CaptureEngine {
    public CaptureConfig start() {
        return null;
    }
}
