// Stand-in for a class of the media transformer library (minified, package t1; an export's result); only the members this project calls.
package t1;

public class Q_2 {
    public Object r;
    public long durationMs;
    public long fileSizeBytes;
}
