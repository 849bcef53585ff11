// Stand-in for a class of a collections library (minified; an immutable set); only the members this project calls.
package R2;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class Y_2 extends AbstractSet {
    public static Y_2 k(Collection items) {
        return null;
    }
}
