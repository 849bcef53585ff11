// Stand-in for a class of a library (minified, package J3); only the members this project calls.
package J3;

import R2.T_2;
import c0.S_2;
import c0.W_2;

public class u_2 {
    public Object a;
    public Object b;
    public Object d;
    public Object e;
    public Object f;

    public static Object m(S_2 player, T_2 items, Object current, W_2 period) {
        return null;
    }

    public void x(Object timeline) {
    }
}
