// Stand-in for a minified class of the transport-scheduling library; only what this project calls.
package A0;

public class M_2 {
    public M_2(l2.a_2 a, g2.i_2 b, g2.h_2 c, int kind) {
    }
}
