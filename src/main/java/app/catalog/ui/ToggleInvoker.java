/*
 * Adapts LibraryScreen to a two-argument function taking a composer and a change mask. Every call
 * passes the captured content, flag and callback. The incoming mask is only unboxed, and a fresh
 * value from b1.v_2.K(1) is passed instead.
 */
package app.catalog.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleInvoker implements Function2 {
    public final int kind;
    public final LambdaAction content;
    public final boolean flag;
    public final Function3 callback;

    public ToggleInvoker(LambdaAction content, boolean flag, Function3 callback, int kind, int id) {
        // The switch selector is taken from id; the kind parameter is not stored.
        this.kind = id;
        this.content = content;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches make the identical LibraryScreen call, so the selector does not change the
        // result.
        switch (kind) {
            case 0:
                {
                    b1.u_2 composer = (b1.u_2) p1;
                    ((Integer) p2).intValue();
                    int changed = b1.v_2.K(1);
                    LibraryScreenKt.LibraryScreen(this.content, this.flag, this.callback, composer, changed);
                    break;
                }
            default:
                {
                    b1.u_2 composer = (b1.u_2) p1;
                    ((Integer) p2).intValue();
                    int changed = b1.v_2.K(1);
                    LibraryScreenKt.LibraryScreen(this.content, this.flag, this.callback, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
