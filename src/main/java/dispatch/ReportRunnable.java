package dispatch;

import app.media.CodedException;
import app.media.DecodedImage;
import app.media.TranscodeOutput;

import channel.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Posted to the main thread to answer a call with what a background job produced; kind says what value holds.
public final class ReportRunnable implements Runnable {
    public final int kind;
    public final ResultCallback result;
    public final Object value;

    public ReportRunnable(int kind, ResultCallback result, Object value) {
        this.kind = kind;
        this.result = result;
        this.value = value;
    }

    private static Map outputMap(TranscodeOutput output) {
        return MapsKt.mapOf(new Pair("path", output.path), new Pair("width", output.width), new Pair("height", output.height));
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                DecodedImage image = (DecodedImage) value;
                result.success(MapsKt.mapOf(new Pair("bytes", image.bytes), new Pair("width", image.width), new Pair("height", image.height)));
                return;
            }
            case 3: {
                CodedException exception = (CodedException) value;
                result.error(exception.code, exception.getMessage(), null);
                return;
            }
            case 4: {
                // The extracted frames, one map each.
                List frames = new ArrayList();
                for (Object frame : (List) value) {
                    frames.add(outputMap((TranscodeOutput) frame));
                }
                result.success(frames);
                return;
            }
            case 5:
                result.success(outputMap((TranscodeOutput) value));
                return;
            case 16:
                // A geocoding failure; the reason is both code and message.
                result.error((String) value, (String) value, null);
                return;
            default:
                // Kind 15: the address map, or null when no address was found.
                result.success(value);
        }
    }
}
