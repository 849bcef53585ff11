// Stand-in for a class of a collections library (minified; a set view); only the members this project calls.
package R2;

import java.util.AbstractSet;
import java.util.Iterator;

public class A0_2 extends AbstractSet {
    public A0_2(Object first, Object second, int kind) {
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }
}
