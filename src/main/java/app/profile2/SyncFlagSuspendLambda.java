/*
 * Runs as a coroutine body that keeps a remembered flag in step with keyboard visibility. create
 * builds a fresh copy bound to the given continuation, and invoke creates one and runs it at once
 * with the unit value. invokeSuspend finishes in a single step without suspending. While the
 * keyboard is visible the enabled state is set to true. When it is hidden, the flag is reset and
 * focus released only if both enabled and allowed were true.
 */
package app.profile2;

import app.slots.d1_2;

public final class SyncFlagSuspendLambda extends be.j implements ke.n_2 {
    public final int variant;

    public final KeyboardVisibilityState state;

    public final u1.l_2 callback;

    public final d1_2 enabled;

    public final d1_2 allowed;

    public SyncFlagSuspendLambda(KeyboardVisibilityState keyboardVisibilityState, u1.l_2 focusRequesterHolder, d1_2 mutableState, d1_2 mutableState2, zd.c_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.state = keyboardVisibilityState;
        this.callback = focusRequesterHolder;
        this.enabled = mutableState;
        this.allowed = mutableState2;
    }

    @Override
    public final zd.c_2 create(Object obj, zd.c_2 continuation) {
        // The variant is narrowed to 0 or 1, so any nonzero value becomes 1 in the copy.
        return new SyncFlagSuspendLambda(this.state, this.callback, this.enabled, this.allowed, continuation, this.variant == 0 ? 0 : 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncFlagSuspendLambda) create((hh.z_2) obj, (zd.c_2) obj2)).invokeSuspend(vd.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = ae.a_2.COROUTINE_SUSPENDED;
        sb.f_2.A(obj);
        boolean z = this.state.isVisible;
        s.r_2 colorSpec = ProfileSelectionKt.accentColor;
        d1_2 mutableState = this.enabled;
        if (z) {
            mutableState.setValue(Boolean.TRUE);
        } else if (((Boolean) mutableState.getValue()).booleanValue() && ((Boolean) this.allowed.getValue()).booleanValue()) {
            // Once the keyboard is hidden again, reset the flag and release focus.
            mutableState.setValue(Boolean.FALSE);
            ((u1.o_2) this.callback).a(true);
        }
        return vd.r_2.a;
    }
}
