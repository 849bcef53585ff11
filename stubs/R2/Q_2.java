// Stand-in for a class of a collections library (minified, package R2); only the members this project calls.
package R2;

public class Q_2 {
    public Q_2(int capacity) {
    }

    public void b(Object item) {
    }

    public void c(Object[] items) {
    }

    public void d(Iterable items) {
    }

    public r0_2 g() {
        return null;
    }
}
