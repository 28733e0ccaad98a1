/*
 * Replays AuthScreens.ActionButton with the key, the onStart and onEnd callbacks, the state, the
 * enabled flag and the timeout captured at construction. The flags come from v_2.K(385) whatever
 * integer the caller passes.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import app.slots.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p1.r_2;

public final class ConnectLambda implements Function2 {
    public final String key;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final r_2 state;
    public final boolean enabled;
    public final long timeout;

    public ConnectLambda(String key, Function0 onStart, Function0 onEnd, r_2 state, boolean enabled, long timeout, int changedFlags) {
        this.key = key;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.state = state;
        this.enabled = enabled;
        this.timeout = timeout;
    }

    /**
     * Both arguments are cast first. A non-Composer first argument or a non-Integer second
     * argument throws ClassCastException, and a null second argument throws NullPointerException
     * from getClass.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updated = v_2.K(385);
        AuthScreens.ActionButton(this.key, this.onStart, this.onEnd, this.state, this.enabled, this.timeout, composer, updated);
        return Unit.INSTANCE;
    }
}
