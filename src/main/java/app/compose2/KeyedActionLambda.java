/*
 * Replays one of two AuthScreens button composables with the key, action, state and enabled values
 * captured at construction. Mode 0 draws ErrorButton and any other mode draws StyledButton. Each
 * call receives fixed flags, from v_2.K(49) or v_2.K(385), whatever integer the caller supplies.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import app.slots.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p1.r_2;

public final class KeyedActionLambda implements Function2 {
    public final String key;
    public final Function0 action;
    public final r_2 state;
    public final boolean enabled;
    public final int mode;

    public KeyedActionLambda(String key, Function0 action, r_2 state, boolean enabled, int changedFlags, int mode) {
        this.mode = mode;
        this.key = key;
        this.action = action;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int result;
        // mode is set once in the constructor, so a given instance always draws the same kind of
        // button. Both branches cast their arguments first, so a null or non-Integer second
        // argument throws before anything is composed.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                result = v_2.K(49);
                AuthScreens.ErrorButton(this.key, this.action, this.state, this.enabled, composer, result);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                result = v_2.K(385);
                AuthScreens.StyledButton(this.key, this.action, this.state, this.enabled, composer2, result);
                break;
        }
        return Unit.INSTANCE;
    }
}
