// Stand-in for a class of a library (minified, package d3); only the members this project calls.
package d3;

public class f_2 {
}
