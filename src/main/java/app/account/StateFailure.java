/*
 * An IllegalStateException that carries only a message and no other state.
 */
package app.account;

public final class StateFailure extends IllegalStateException {
    public StateFailure(String str) {
        super(str);
    }
}
