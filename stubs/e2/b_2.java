// Stand-in for a class of the transport-scheduling library (minified, package e2); only the members this project calls.
package e2;

import g2.h_2;

public class b_2 implements h2.f_2 {
    public h_2 a(h_2 event) {
        return null;
    }
}
