// Stand-in for a class of the media player's bandwidth meter (bandwidth); only the members this project calls.
package bandwidth;

import android.content.Context;

public class BandwidthEstimator {
    public Context context;
    public int networkType;
    public boolean resetOnNetworkChange;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedTimeMs;
    public WeightedPercentile percentile;

    public long initialBitrateEstimate(int networkType) {
        return 0L;
    }

    public void notifyBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
    }
}
