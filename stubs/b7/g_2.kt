/*
 * Stands in for androidx.compose.ui.graphics.Brush.Companion under its shortened name:
 * j(colors, startY, endY, defaults) is verticalGradient in its compiled default form (the colours
 * boxed as w1.v_2 or packed longs; default bit 8 leaves the tile mode at the library's Clamp).
 */
package b7

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object g_2 {
    @JvmStatic fun j(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush =
        Brush.verticalGradient(
            colors.map { if (it is w1.v_2) it.color else Color((it as Long).toULong()) },
            startY,
            endY,
        )
}
