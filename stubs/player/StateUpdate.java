// Stand-in for a class of the media player library (player); only the members this project calls.
package player;

public class StateUpdate {
    public int ackCount;
    public boolean hasReason;
    public int reason;
    public Object state;
}
