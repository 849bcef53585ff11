// Stand-in for a class of a collections library (minified; a one-element set); only the members this project calls.
package R2;

public class E0_2 {
    public E0_2(Object element) {
    }
}
