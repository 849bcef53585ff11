// Stand-in for a deferred event action of a library; only the members this project calls.
package events;

public class EventAction {
    public void invoke() {
    }
}
