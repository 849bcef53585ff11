// Stand-in for a class of a collections library (minified; a list iterator); only the members this project calls.
package R2;

import java.util.ListIterator;

public abstract class a_2 implements ListIterator {
}
