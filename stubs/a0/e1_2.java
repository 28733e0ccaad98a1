/*
 * Stands in for androidx.compose.foundation.layout.LayoutWeightElement (Modifier.weight in a Row or
 * Column) under its shortened name: holds the library's weight modifier.
 */
package a0;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class e1_2 extends p1.ModifierRef {
    public e1_2(float weight, boolean fill) {
        super(RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill));
    }
}
