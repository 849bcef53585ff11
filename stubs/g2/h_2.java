// Stand-in for a class of the transport-scheduling library (minified, package g2); only the members this project calls.
package g2;

public class h_2 {
}
