/*
 * Stands in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under its
 * shortened name (the policy the inlined Column sets on its node).
 */
package a0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class z_2 {
    private z_2() {}
    public static b0_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return PolicyRef.of(ColumnKt.columnMeasurePolicy(i_2.real(arrangement), alignment, composer, changed));
    }
}
