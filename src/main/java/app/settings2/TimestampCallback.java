/*
 * A Function1 that takes a ColorValue, passes its value on in a new ColorValue to `callback`, and
 * then calls `onDone`. All three variants behave the same.
 */
package app.settings2;

import app.functions.Function0;
import app.functions.Function1;
import app.graphics.ColorValue;
import result.Unit;

public final class TimestampCallback implements Function1 {
    public final int variant;
    public final Function1 callback;
    public final Function0 onDone;

    /**
     * The variant is stored but has no effect on behaviour.
     */
    public TimestampCallback(Function1 function1, Function0 function0, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A null argument or a non-ColorValue argument throws here before either callback
                // runs.
                long it = ((ColorValue) obj).value;
                ColorValue copy = new ColorValue(it);
                // The forwarded ColorValue is a new object built from the same long value.
                this.callback.invoke(copy);
                // `onDone` runs only after `callback` returns. If `callback` throws, `onDone` is
                // skipped.
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                long it2 = ((ColorValue) obj).value;
                ColorValue copy2 = new ColorValue(it2);
                this.callback.invoke(copy2);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                long it3 = ((ColorValue) obj).value;
                ColorValue copy3 = new ColorValue(it3);
                this.callback.invoke(copy3);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
