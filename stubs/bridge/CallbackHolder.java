// Stand-in for a class of the media player library (callback bridge); only the members this project calls.
package bridge;

public class CallbackHolder {
    public Object owner;
}
