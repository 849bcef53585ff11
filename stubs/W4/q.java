// Stand-in for kotlin-stdlib's empty list (minified name).
package W4;

import java.util.AbstractList;

public final class q extends AbstractList<Object> {
    public static final q o = new q();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
