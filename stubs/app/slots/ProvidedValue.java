/*
 * Stands in for androidx.compose.runtime.ProvidedValue under the project's package: holds the
 * runtime's own ProvidedValue (local provides value), which b1.v_2.a / b hand to
 * CompositionLocalProvider. b1.w1_2 is the same.
 */
package app.slots;

public class ProvidedValue {
    public final androidx.compose.runtime.ProvidedValue<?> value;

    public ProvidedValue(androidx.compose.runtime.ProvidedValue<?> value) {
        this.value = value;
    }
}
