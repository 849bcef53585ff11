// Stand-in for a class of the audio recorder plug-in (minified, package j4); only the members this project calls.
package j4;

public class i_2 implements j {
    public Object a;
    public Object b;
}
