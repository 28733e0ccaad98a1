/*
 * Adapts a one-argument callback into a two-argument onChange call, with kind choosing which
 * filter name is reported. Kinds 0 to 3 forward a Boolean under the keys type, sort, genre and
 * year. Any other kind treats the argument as an s.i_2 entry.
 */
package app.catalog.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterToggleHandler implements Function1 {
    public final int kind;
    public final Function2 onChange;

    public FilterToggleHandler(int kind, Function2 onChange) {
        this.kind = kind;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object t) {
        // Example: kind 2 with TRUE calls onChange("genre", TRUE). The unboxing before each call
        // throws if t is null or not a Boolean.
        switch (kind) {
            case 0:
                ((Boolean) t).booleanValue();
                this.onChange.invoke("type", (Boolean) t);
                break;
            case 1:
                ((Boolean) t).booleanValue();
                this.onChange.invoke("sort", (Boolean) t);
                break;
            case 2:
                ((Boolean) t).booleanValue();
                this.onChange.invoke("genre", (Boolean) t);
                break;
            case 3:
                ((Boolean) t).booleanValue();
                this.onChange.invoke("year", (Boolean) t);
                break;
            default:
                // Passes the entry's current value and its converted counterpart
                s.v1_2 extractor = s.d_2.j;
                s.i_2 e = (s.i_2) t;
                this.onChange.invoke(e.e.getValue(), extractor.b.invoke(e.f));
                break;
        }
        return Unit.INSTANCE;
    }
}
