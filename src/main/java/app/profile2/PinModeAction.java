/*
 * Maps an integer delta to a scaled offset whose sign and divisor depend on the variant and on
 * whether stateHolder.c() is null.
 */
package app.profile2;

import kotlin.jvm.functions.Function1;

public final class PinModeAction implements Function1 {
    public final int variant;
    public final r.q_2 stateHolder;

    public PinModeAction(r.q_2 stateHolder, int variant) {
        this.variant = variant;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object delta) {
        int variant = this.variant;
        int offset = (Integer) delta;
        // Integer division truncates toward zero. For 120, variant 0 gives -12 when c() is null
        // and 10 otherwise; other variants give 10 when c() is null and -10 otherwise; an input of
        // 5 becomes 0.
        switch (variant) {
            case 0:
                return stateHolder.c() == null ? -offset / 10 : offset / 12;
            default:
                return (stateHolder.c() != null ? -offset : offset) / 12;
        }
    }
}
