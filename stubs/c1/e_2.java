// Stand-in for a class of the media transformer library (a device-codec library; minified, package c1); only the members this project calls.
package c1;

public class e_2 {
    public int a;
    private String audioMimeType;
    private String videoMimeType;

    public e_2(int kind) {
    }

    public void i(String mimeType) {
        audioMimeType = mimeType;
    }

    public void j(String mimeType) {
        videoMimeType = mimeType;
    }

    public t1.j0_2 b() {
        t1.j0_2 request = new t1.j0_2();
        request.b = audioMimeType;
        request.c = videoMimeType;
        return request;
    }
}
