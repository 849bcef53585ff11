// Stand-in for a library's counter of pending work; only the members this project calls.
package ui;

public class PendingCounter {
    public int pending;
}
