// Stand-in for a class of the transport-scheduling library (minified, package h2); only the members this project calls.
package h2;

public interface f_2 {
}
