// Stand-in for an AndroidX WebKit internal (boundary interface cast); only the members this project calls.
package boundary;

import java.lang.reflect.InvocationHandler;

public class BoundaryCast {
    public static Object cast(Class type, InvocationHandler handler) {
        return null;
    }
}
