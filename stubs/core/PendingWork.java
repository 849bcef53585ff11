// Stand-in for a unit of deferred work of a library; only the members this project calls.
package core;

public class PendingWork {
    public void execute() {
    }
}
