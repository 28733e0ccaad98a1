/*
 * Stands in for androidx.compose.ui.unit's sp extensions under the descriptive name the theme code
 * imports: sp(Int) and spOf(Double) are the library's Int.sp and Double.sp.
 */
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object SpUnits {
    @JvmStatic fun sp(value: Int): TextUnit = value.sp
    @JvmStatic fun spOf(value: Double): TextUnit = value.sp
}
