/*
 * Stands in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under the project
 * name some compiled callers import from app.lambda; hands on to the library through a0.z_2.
 */
package app.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): a0.b0_2 =
        a0.z_2.a(arrangement, alignment, composer, changed)
}
