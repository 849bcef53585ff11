// Stand-in for a class of the audio recorder plug-in (minified, package h4); only the members this project calls.
package h4;

public class c_2 {
    public boolean i;
}
