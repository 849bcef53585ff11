// Stand-in for a library's serial executor; only the members this project calls.
package exec;

public class SerialExecutor {
    public void scheduleNext() {
    }
}
