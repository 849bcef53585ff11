// Stand-in for a class of a library (minified, package w0); only the members this project calls.
package w0;

public class m_2 {
    public n_2 w;
}
