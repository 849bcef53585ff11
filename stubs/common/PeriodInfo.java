// Stand-in for a class of the media player library (period info); only the members this project calls.
package common;

public class PeriodInfo {
    public long offset;
}
