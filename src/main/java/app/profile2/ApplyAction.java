/*
 * Zero-argument callback that calls a(true) on its target and returns Unit.
 */
package app.profile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyAction implements Function0 {
    public final int variant;
    public final u1.l_2 target;

    public ApplyAction(u1.l_2 target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Both variants do the same thing; target must be a u1.o_2 or the cast throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ((u1.o_2) this.target).a(true);
                break;
            default:
                ((u1.o_2) this.target).a(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
