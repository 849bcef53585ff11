// Stand-in for a class of a library (minified, package d3); only the members this project calls.
package d3;

/** Told the outcome of scheduling an event: null on success, else the failure. */
public interface f_2 {
    void a(Exception error);
}
