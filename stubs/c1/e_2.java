// Stand-in for a class of the media transformer library (a device-codec library; minified, package c1); only the members this project calls.
package c1;

public class e_2 {
    public int a;

    public e_2(int kind) {
    }

    public void i(String mimeType) {
    }

    public void j(String mimeType) {
    }

    public t1.j0_2 b() {
        return null;
    }
}
