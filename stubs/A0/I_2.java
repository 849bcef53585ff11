// Stand-in for a minified class of the media library; only what this project calls.
package A0;

public class I_2 {
    public I_2(t1.m0_2 a, t1.Q_2 b, t1.O_2 c) {
    }
}
