// Stand-in for a class of the media transformer library (a device-codec library; minified, package k4; a sequence builder: p its items, q its track types); only the members this project calls.
package k4;

import java.util.List;

public class a_2 {
    public Object p = new R2.Q_2(4);
    public Object q = R2.Y_2.k(List.of());

    public a_2(Object[] items) {
        ((R2.Q_2) p).c(items);
    }

    public a_2(List items) {
        ((R2.Q_2) p).d(items);
    }

    public a_2(R2.Y_2 trackTypes) {
        q = trackTypes;
    }
}
