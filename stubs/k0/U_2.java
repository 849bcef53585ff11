// Stand-in for a class of the media player library (minified, package k0); only the members this project calls.
package k0;

public class U_2 {
    public MediaSourceList b;
}
