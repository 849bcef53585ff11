// Stand-in for a class of a collections library (minified; an immutable list over an array); only the members this project calls.
package R2;

public class r0_2 extends T_2 {
    public static r0_2 s = new r0_2(new Object[0]);
    private final Object[] items;

    r0_2(Object[] items) {
        this.items = items;
    }

    public Object get(int index) {
        return items[index];
    }

    public int size() {
        return items.length;
    }
}
