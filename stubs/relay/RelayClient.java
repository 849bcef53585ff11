// Stand-in for a class of a library's relay engine; only the members this project calls.
package relay;

public class RelayClient {
}
