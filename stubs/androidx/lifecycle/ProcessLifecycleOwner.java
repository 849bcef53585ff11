// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (internal fields); only the members this project calls.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public LifecycleRegistry registry;
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent;
    public boolean stopSent;
}
