/*
 * Stands in for androidx.compose.runtime.ProvidedValue (local provides value); holds the
 * runtime's own ProvidedValue, which b1.v_2.a hands to CompositionLocalProvider.
 */
package b1;

import androidx.compose.runtime.ProvidedValue;

public final class w1_2 {
    public final ProvidedValue<?> value;

    public w1_2(ProvidedValue<?> value) {
        this.value = value;
    }
}
