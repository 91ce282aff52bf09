/*
 * Checked exception carrying an integer error code; the message-and-cause constructor always sets
 * the code to 1.
 */
package unnamed;

public class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String msg, Throwable cause) {
        super(msg, cause);
        this.errorCode = 1;
    }
}
