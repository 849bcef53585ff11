// Stand-in for a class of the transport-scheduling library (minified, package l2); only the members this project calls.
package l2;

import java.util.logging.Logger;

public class a_2 {
    public static Logger f;
    public h2.k_2 c;
    public o2.c_2 e;
}
