/*
 * An IllegalStateException built from a message alone, with no fields of its own.
 */
package app.account;

public final class StateError extends IllegalStateException {
    public StateError(String str) {
        super(str);
    }
}
