/*
 * Lowers an int by one without going below zero; all three caseIndex branches compute the same
 * result.
 */
package app.home;

import java.util.function.IntUnaryOperator;

public final class DecrementOperator implements IntUnaryOperator {

    public final int caseIndex;

    @Override
    public final int applyAsInt(int value) {
        int decremented;
        switch (this.caseIndex) {
            case 0:
                // For example, 5 gives 4, and 0 gives -1, which is clamped to 0; Integer.MIN_VALUE
                // wraps to Integer.MAX_VALUE, which passes the check and is returned.
                value--;
                return value < 0 ? 0 : value;
            case 1:
                decremented = value - 1;
                if (decremented >= 0) {
                    return decremented;
                }
                return 0;
            default:
                decremented = value - 1;
                if (decremented >= 0) {
                    return decremented;
                }
                return 0;
        }
    }

    public DecrementOperator(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
