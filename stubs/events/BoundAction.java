// Stand-in for a class of the audio recorder plug-in (recorder library); only the members this project calls.
package events;

public class BoundAction implements Runnable {
    public BoundAction(int kind, Object first, Object second) {
    }

    public void run() {
    }
}
