// Stand-in for a class of a collections library (minified, package R2); only the members this project calls.
package R2;

import java.util.AbstractList;
import java.util.Collection;

public abstract class T_2 extends AbstractList {
    public static T_2 k(Collection items) {
        return null;
    }

    @Override
    public a_2 listIterator(int index) {
        return null;
    }
}
