/*
 * Stands in for androidx.compose.runtime.ProvidableCompositionLocal under the project's package:
 * holds the library's own local (b1.g3_2 and b1.g0_2 are the same); the composer's consume/j and
 * v_2.C read the local it holds.
 */
package app.slots;

public class ProvidableCompositionLocal<T> {
    public final androidx.compose.runtime.ProvidableCompositionLocal<T> local;

    public ProvidableCompositionLocal(androidx.compose.runtime.ProvidableCompositionLocal<T> local) {
        this.local = local;
    }

    /** The library's local behind a stand-in (or the local itself). */
    public static androidx.compose.runtime.CompositionLocal<?> real(Object local) {
        return local instanceof ProvidableCompositionLocal
                ? ((ProvidableCompositionLocal<?>) local).local
                : (androidx.compose.runtime.CompositionLocal<?>) local;
    }
}
