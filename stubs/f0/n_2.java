// Stand-in for a class of the media player library (minified, package f0; a listener set); only the members this project calls.
package f0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class n_2 {
    private final List listeners = new CopyOnWriteArrayList();

    public void a(Object listener) {
        listeners.add(listener);
    }

    /** Hands each listener to the action (a Consumer). */
    public void e(int event, Object action) {
        listeners.forEach((Consumer) action);
    }
}
