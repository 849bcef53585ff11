// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

import java.util.List;

public class F_2 {
    public static F_2 c;
    public List a;
    public List b;

    public F_2(List audioProcessors, List videoEffects) {
    }
}
