// Stand-in for a library's host object; only the members this project calls.
package ui;

public class Host {
    public HostHandle handle;
}
