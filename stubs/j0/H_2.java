// Stand-in for a class of the media player library (minified, package j0); only the members this project calls.
package j0;

public class H_2 implements Runnable {
    public H_2(int kind, Object target) {
    }

    public void run() {
    }
}
