// Stand-in for a minified kotlin-stdlib class (Lambda); hands the work on to kotlin-stdlib.
package j5;

import kotlin.jvm.internal.Lambda;

public abstract class i_2 extends Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
