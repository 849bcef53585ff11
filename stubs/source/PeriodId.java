// Stand-in for a class of the media player library (media period id); only the members this project calls.
package source;

public class PeriodId {
    public Object key;

    public boolean isNested() {
        return false;
    }
}
