// Stand-in for a class of a library (minified, package w0); only the members this project calls.
package w0;

import java.util.Map;

public class n_2 {
    public Map q;
}
