package dispatch;

// Holds a runnable still to run once.
public class RunnableHolder {
    public Runnable pending;
}
