// Stand-in for a class of the media player's bandwidth meter (bandwidth); only the members this project calls.
package bandwidth;

import java.util.ArrayList;

public class WeightedPercentile {
    public ArrayList samples;
    public int sortOrder;
    public int nextSampleIndex;
    public int totalWeight;
}
