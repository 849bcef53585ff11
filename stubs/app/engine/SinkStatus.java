// Stand-in for a status event of the media player library's audio sink; only the members this project calls.
package app.engine;

public class SinkStatus {
    public int kind;
    public long value;
}
