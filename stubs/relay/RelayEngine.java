// Stand-in for a class of a library's relay engine; only the members this project calls.
package relay;

import java.util.List;

public class RelayEngine {
    public List<RelayClient> clients;
    public int activeIndex;

    public void flush() {
    }
}
