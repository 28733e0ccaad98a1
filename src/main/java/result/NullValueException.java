/*
 * A NullPointerException subtype that can be created with or without a message, so handlers for
 * NullPointerException also catch it.
 */
package result;

public final class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
