// Stand-in for a media transformer's progress holder; only the members this project calls.
package progress;

public class ProgressValue {
    public int percent;

    public ProgressValue(int percent) {
        this.percent = percent;
    }
}
