// Stand-in for an AndroidX WebKit internal (a lazily filled holder); only the members this project calls.
package holder;

public class Slot {
    public Object value;
}
