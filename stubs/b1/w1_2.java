/*
 * Stands in for androidx.compose.runtime.ProvidedValue (local provides value); holds the
 * runtime's own ProvidedValue, which b1.v_2.a / b hand to CompositionLocalProvider.
 */
package b1;

import androidx.compose.runtime.ProvidedValue;

public final class w1_2 extends app.slots.ProvidedValue {
    public w1_2(ProvidedValue<?> value) {
        super(value);
    }
}
