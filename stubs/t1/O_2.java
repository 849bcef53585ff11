// Stand-in for a class of the media transformer library (minified, package t1; an export's failure, o its error code); only the members this project calls.
package t1;

public class O_2 extends Exception {
    public int o;

    public O_2(String message, Throwable cause, int code) {
        super(message, cause);
        o = code;
    }
}
