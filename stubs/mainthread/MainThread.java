// Stand-in for a class of the audio recorder plug-in (recorder library); only the members this project calls.
package mainthread;

public class MainThread {
    public static void post(Runnable task) {
    }
}
