// Stand-in for the media player library's media source list (its name in the minified package k0 is not known); only the members this project calls.
package k0;

public class MediaSourceList {
    public l0.d_2 h;
}
