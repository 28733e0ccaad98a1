package app.units

import androidx.compose.ui.unit.Dp

/** The float value of a Dp. */
object DpUtils {
    @JvmStatic
    fun toValue(dp: Dp): Float = dp.value
}
