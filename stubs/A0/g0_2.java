// Stand-in for a minified class of the media library (kind 2: the muxer's metadata, here the
// location); only what this project calls.
package A0;

public class g0_2 {
    public final int kind;
    public final Object value;

    public g0_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
