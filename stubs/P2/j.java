// Stand-in for a class of a library (minified, package P2); only the members this project calls.
package P2;

public class j {
    public void b(Object result) {
    }

    public Object a;

    public void a(Exception exception) {
    }

    public void setResult(Object result) {
    }
}
