/*
 * Stands in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under its shortened
 * name (the policy the inlined Row sets on its node).
 */
package a0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class v1_2 {
    private v1_2() {}
    public static x1_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return PolicyRef.of(RowKt.rowMeasurePolicy(i_2.real(arrangement), alignment, composer, changed));
    }
}
