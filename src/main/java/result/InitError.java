/*
 * An Error subtype that carries only a message, so catch blocks for Exception do not catch it.
 */
package result;

public final class InitError extends Error {
    public InitError(String message) {
        super(message);
    }
}
