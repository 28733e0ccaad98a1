/*
 * Adapts a Boolean callback so that a true value forwards a fixed int to another callback, while
 * false forwards nothing.
 */
package app.livetv.ui;

import callbacks.ValueCallback;

import core.NoResult;

public final class BooleanToIntCallback implements ValueCallback {
    public final ValueCallback callback;
    public final int value;

    public BooleanToIntCallback(ValueCallback callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke(Object flag) {
        // Casting throws if the argument is null or not a Boolean.
        if (((Boolean) flag).booleanValue())
            callback.invoke(Integer.valueOf(value));
        return NoResult.INSTANCE;
    }
}
