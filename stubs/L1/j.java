// Stand-in for a class of the audio recorder plug-in (minified, package L1); only the members this project calls.
package L1;

public class j {
    public j(int kind, Object first, Object second) {
    }
}
