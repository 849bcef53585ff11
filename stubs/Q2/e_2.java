// Stand-in for a coroutines-library class (minified, package Q2); only the members this project calls.
package Q2;

public class e_2 {
}
