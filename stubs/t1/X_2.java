// Stand-in for a class of the media transformer library (a device-codec library; minified, package t1); only the members this project calls.
package t1;

public class X_2 {
    public X_2(Object metadataProvider) {
    }

    public R2.T_2 a(int trackType) {
        return null;
    }
}
