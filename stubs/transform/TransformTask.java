// Stand-in for a media transformer's running export (transform): the device's codecs are not here, so on its own thread it
// copies the source file to the output, keeping its progress, and then posts its end; only what this project calls.
package transform;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Consumer;

public class TransformTask {
    public volatile int percent;
    public volatile long durationMs;
    public volatile IOException error;
    private volatile boolean cancelled;
    private final Thread thread;

    public TransformTask(String source, String output, Handler handler, Consumer<TransformTask> ended) {
        thread = new Thread(() -> {
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(source);
                durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception unknownDuration) {
            }
            try (FileInputStream in = new FileInputStream(source); FileOutputStream out = new FileOutputStream(output)) {
                long total = Math.max(1, in.getChannel().size()), written = 0;
                byte[] buffer = new byte[65536];
                for (int n; !cancelled && (n = in.read(buffer)) > 0; percent = (int) ((written += n) * 100 / total)) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                error = e;
            }
            if (!cancelled) {
                handler.post(() -> ended.accept(this));
            }
        }, "TransformTask");
        thread.start();
    }

    /** Stops the copy and waits for its thread. */
    public void cancel() {
        cancelled = true;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
