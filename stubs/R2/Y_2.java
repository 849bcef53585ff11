// Stand-in for a class of a collections library (minified; an immutable set); only the members this project calls.
package R2;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Y_2 extends AbstractSet {
    public static Y_2 k(Collection items) {
        Set copy = Collections.unmodifiableSet(new LinkedHashSet(items));
        return new Y_2() {
            public Iterator iterator() {
                return copy.iterator();
            }

            public int size() {
                return copy.size();
            }
        };
    }
}
