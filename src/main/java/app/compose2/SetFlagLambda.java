/*
 * Replays AuthScreens.SubscriptionDaysLabel with the captured delay and enabled values, passing
 * flags from v_2.K(1).
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import app.slots.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetFlagLambda implements Function2 {
    public final long delay;
    public final boolean enabled;

    public SetFlagLambda(long delay, boolean enabled, int changedFlags) {
        this.delay = delay;
        this.enabled = enabled;
    }

    /**
     * A null or non-Integer second argument throws before the label is composed.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer localComposer = (Composer) composer;
        ((Integer) changed).getClass();
        int bitmask = v_2.K(1);
        AuthScreens.SubscriptionDaysLabel(this.delay, this.enabled, localComposer, bitmask);
        return Unit.INSTANCE;
    }
}
