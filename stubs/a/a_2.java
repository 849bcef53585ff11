// Stand-in for a class of the emoji-font library (minified, package a); only the members this project calls.
package a;

import T.q;

public class a_2 {
    public static q g(Object context) {
        return null;
    }
}
