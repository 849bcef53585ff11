// Stand-in for a class of the media player library (minified, package f0); only the members this project calls.
package f0;

public class t_2 {
}
