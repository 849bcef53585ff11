// Stand-in for a library's handle; only the members this project calls.
package ui;

public class HostHandle {
    public void dispatch() {
    }
}
