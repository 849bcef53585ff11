// Stand-in for a class of the audio recorder plug-in (recorder library); only the members this project calls.
package recorder;

import channel.Reply;
import recording.RecordingController;

public class RecorderPlugin {
    public RecordingController controller;

    public static void reportError(RecorderPlugin plugin, Reply reply, Exception error) {
    }
}
