package dispatch;

// A library's queued task (reached by no job); runTask runs it.
public class QueuedTask {
    public static void runTask(QueuedTask task) {
    }
}
