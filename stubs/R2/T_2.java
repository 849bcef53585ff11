// Stand-in for a class of a collections library (minified; an immutable list); only the members this project calls.
package R2;

import java.util.AbstractList;
import java.util.Collection;

public abstract class T_2 extends AbstractList {
    public static T_2 k(Collection items) {
        return new r0_2(items.toArray());
    }

    @Override
    public a_2 listIterator(int index) {
        return new a_2(super.listIterator(index));
    }
}
