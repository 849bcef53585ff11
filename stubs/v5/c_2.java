// Stand-in for the data store's coroutine channel (minified, package v5); only the members this project calls.
package v5;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class c_2 {
    public static AtomicLongFieldUpdater p;
    public static AtomicLongFieldUpdater q;
    public static AtomicReferenceFieldUpdater u;

    public void g(Throwable cause, boolean cancel) {
    }

    public boolean r(long index, boolean closed) {
        return false;
    }

    public Throwable m() {
        return null;
    }

    public k_2 l(long id, k_2 start) {
        return null;
    }

    public Object A(k_2 segment, int index, long counter, Object waiter) {
        return null;
    }

    public void C(long counter) {
    }

    public long p() {
        return 0L;
    }
}
