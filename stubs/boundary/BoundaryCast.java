// Stand-in for an AndroidX WebKit internal (boundary interface cast); only the members this project calls.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class BoundaryCast {
    /** The boundary object as the interface, each call handed to the handler. */
    public static Object cast(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, handler);
    }
}
