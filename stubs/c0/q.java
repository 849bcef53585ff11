// Stand-in for a class of the media player library (minified, package c0); only the members this project calls.
package c0;

public class q {
}
