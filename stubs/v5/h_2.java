// Stand-in for the data store's coroutine channel result (minified, package v5); only the members this project calls.
package v5;

public class h_2 {
    public h_2(Throwable cause) {
    }
}
