// Stand-in for the data store's coroutine channel result holder (minified, package v5); only the members this project calls.
package v5;

public class j {
    public static Object a_3;
}
