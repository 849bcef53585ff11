// Stand-in for a class of a collections library (minified; an immutable list builder); only the members this project calls.
package R2;

import java.util.ArrayList;
import java.util.Arrays;

public class Q_2 {
    private final ArrayList items;

    public Q_2(int capacity) {
        items = new ArrayList(capacity);
    }

    public void b(Object item) {
        items.add(item);
    }

    public void c(Object[] items) {
        this.items.addAll(Arrays.asList(items));
    }

    public void d(Iterable items) {
        items.forEach(this.items::add);
    }

    public r0_2 g() {
        return new r0_2(items.toArray());
    }
}
