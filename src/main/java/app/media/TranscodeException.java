/*
 * Checked exception carrying an error code that TranscodeHelper reports instead of its generic
 * code.
 */
package app.media;

public final class TranscodeException extends Exception {
    public final String code;

    public TranscodeException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
