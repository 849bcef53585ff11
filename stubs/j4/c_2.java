// Stand-in for a class of the audio recorder plug-in (minified, package j4); only the members this project calls.
package j4;

public class c_2 extends d_2 {
    public Throwable a;
}
