// Stand-in for a media transformer's progress listener (transform); only the members this project calls.
package transform;

public class ProgressReporter {
    public void report(int percent) {
    }
}
