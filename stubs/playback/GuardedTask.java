// Stand-in for an interface of the media player library (playback); only the members this project calls.
package playback;

public interface GuardedTask {
    void run();
}
