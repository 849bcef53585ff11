// Stand-in for a class of the media player library (minified, package l0); only the members this project calls.
package l0;

public class d_2 {
    public J3.u_2 d;
    public c0.S_2 g;

    public void q(int windowIndex, Object periodId, Object loadInfo, Object mediaData, java.io.IOException error, boolean cancelled) {
    }
}
