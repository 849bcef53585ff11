/*
 * Exception whose message and public code field hold the same string.
 */
package app.media;

public final class CodedException extends Exception {
    public final String code;

    public CodedException(String code) {
        super(code);
        this.code = code;
    }
}
