// Stand-in for a media transformer's running task (transform); only the members this project calls.
package transform;

public class TransformTask {
    public void cancel() {
    }
}
