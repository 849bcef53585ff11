// Stand-in for a class of the transport-scheduling library (minified, package o2); only the members this project calls.
package o2;

public interface c_2 {
}
