// Stand-in for a class of the audio recorder plug-in (minified, package i4); only the members this project calls.
package i4;

public class c_2 {
    public Object a;
}
