// Stand-in for a class of a collections library (minified; a set builder); only the members this project calls.
package R2;

public class X_2 {
    public X_2(int capacity) {
    }

    public void h(Iterable items) {
    }

    public void b(Object item) {
    }

    public Y_2 i() {
        return null;
    }
}
