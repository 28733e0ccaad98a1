/*
 * Binds a string to a one-argument callback so it can run later as a no-argument action; invoke
 * passes the stored string to the callback for every kind value.
 */
package com.selvemex.tv.presentation.screens.events;

public final class StringCallbackAction implements I3.a_2 {
    public final int kind;
    public final I3.c_2 callback;
    public final String value;

    public StringCallbackAction(int kind, String value, I3.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    callback.invoke(value);
                    return v3.n_2.a;
                }
            default:
                {
                    callback.invoke(value);
                    return v3.n_2.a;
                }
        }
    }
}
