/*
 * A no-argument callback that passes its stored int, boxed as an Integer, to the stored
 * one-argument function and returns Unit.
 */
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final int value;

    @Override
    public final Object invoke() {
        Integer num;
        // All four branches do the same thing, so variant never changes the behavior. Values
        // outside 0 to 2 reach the default branch, which still invokes the callback with value.
        switch (this.variant) {
            case 0:
                num = this.value;
                this.callback.invoke(num);
                break;
            case 1:
                num = this.value;
                this.callback.invoke(num);
                break;
            case 2:
                num = this.value;
                this.callback.invoke(num);
                break;
            default:
                num = this.value;
                this.callback.invoke(num);
                break;
        }
        return Unit.INSTANCE;
    }

    public CallbackAction(Function1 callback, int value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }
}
