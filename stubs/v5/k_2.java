// Stand-in for the data store's coroutine channel segment (minified, package v5); only the members this project calls.
package v5;

public class k_2 {
    public long c;

    public void a() {
    }

    public void h() {
    }
}
