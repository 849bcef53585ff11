// Stand-in for a class of the media player's bandwidth meter (bandwidth); only the members this project calls.
package bandwidth;

public class BandwidthListener {
    public BandwidthEstimator estimator;
}
