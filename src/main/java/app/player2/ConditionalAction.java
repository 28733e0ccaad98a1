/*
 * Wraps another action behind a boolean fixed at construction. Mode 1, and any mode outside 0 to
 * 10, runs the wrapped action only when the flag is false. Modes 0 and 2 through 10 run it only
 * when the flag is true. Whatever the wrapped action returns is discarded, and Unit is always
 * returned.
 */
package app.player2;

import functions.Function0;
import result.Unit;

public final class ConditionalAction implements Function0 {
    public final Function0 action;
    public final boolean condition;
    /**
     * Chooses the polarity in invoke. The values 0 and 2 through 10 behave identically.
     */
    public final int STConstructor;

    /**
     * The condition is fixed here, so invoke tests the value as it was when the object was built,
     * not when it runs.
     */
    public ConditionalAction(boolean z, Function0 function0, int i) {
        this.STConstructor = i;
        this.condition = z;
        this.action = function0;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.STConstructor) {
            case 0:
                if (this.condition) {
                    // Any exception from the wrapped action propagates straight to the caller of
                    // invoke.
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Inverted test. For example, ConditionalAction(false, a, 1) calls a, while
                // ConditionalAction(false, a, 0) does not.
                if (!this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Like mode 1, this default covers every mode above 10 and every negative mode,
                // and it fires only when the condition is false.
                if (!this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
