// Stand-in for the media player's noisy-audio receiver manager (audio); only the members this project calls.
package audio;

public class ReceiverRegistration {
    public Object context;
    public Object receiver;
    public boolean registered;

    public void refresh() {
    }
}
