// Stand-in for a deferred action of a library; only the members this project calls.
package actions;

public class PendingAction {
    public void invoke() {
    }
}
