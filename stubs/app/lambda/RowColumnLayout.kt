/*
 * Stands in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under the name some
 * compiled callers use (app.lambda); hands on to the library through a0.z_2.
 */
package app.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object RowColumnLayout {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        a0.z_2.a(arrangement, alignment, composer, changed) as MeasurePolicy
}
