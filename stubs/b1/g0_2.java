/*
 * Stands in for androidx.compose.runtime.ProvidableCompositionLocal (a dynamic composition
 * local, compositionLocalOf). Holds the library's own local; b1.u_2.j(...) reads it and a(value)
 * is provides(value).
 */
package b1;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class g0_2<T> extends app.slots.ProvidableCompositionLocal<T> {
    public g0_2(ProvidableCompositionLocal<T> local) {
        super(local);
    }

    public w1_2 a(T value) {
        return new w1_2(local.provides(value));
    }
}
