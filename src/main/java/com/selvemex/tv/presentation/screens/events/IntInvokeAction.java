/*
 * Binds an int to a one-argument callback so it can be fired later with no arguments; invoke boxes
 * the stored value and passes it to the callback.
 */
package com.selvemex.tv.presentation.screens.events;

public final class IntInvokeAction implements I3.a_2 {
    public final I3.c_2 callback;
    public final int value;
    public IntInvokeAction(I3.c_2 callback, int value) {
        this.callback = callback;
        this.value = value;
    }
    @Override
    public final Object invoke() {
        Integer value = this.value;
        callback.invoke(value);
        return v3.n_2.a;
    }
}
