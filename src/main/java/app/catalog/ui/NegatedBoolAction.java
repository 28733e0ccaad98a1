/*
 * Zero-argument action that reports the opposite of a captured boolean to its callback. The value
 * is fixed at construction, so with value true every invocation sends FALSE. A toggle needs a new
 * instance built from the updated state.
 */
package app.catalog.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedBoolAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final boolean value;

    public NegatedBoolAction(Function1 callback, boolean value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // All five branches perform the same call, so kind does not affect the outcome.
        switch (kind) {
            case 0:
                {
                    this.callback.invoke(Boolean.valueOf(!this.value));
                    break;
                }
            case 1:
                {
                    this.callback.invoke(Boolean.valueOf(!this.value));
                    break;
                }
            case 2:
                {
                    this.callback.invoke(Boolean.valueOf(!this.value));
                    break;
                }
            case 3:
                {
                    this.callback.invoke(Boolean.valueOf(!this.value));
                    break;
                }
            default:
                {
                    this.callback.invoke(Boolean.valueOf(!this.value));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
