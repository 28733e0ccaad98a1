/*
 * Stands in for androidx.compose.ui.graphics.Brush.Companion under its shortened name:
 * k(colorStops, startY, endY, mask) is verticalGradient(*colorStops, startY, endY, tileMode) in
 * the compiled default form (mask bits 2 and 4 take the library's 0f and Float.POSITIVE_INFINITY,
 * bit 8 the Clamp tile mode). The stops are vd.j pairs of offset and w1.v_2 colour.
 */
package b7

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object g_2 {
    @JvmStatic
    fun k(colorStops: Array<*>, startY: Float, endY: Float, mask: Int): w1.r_2 {
        val stops = colorStops.map { stop ->
            stop as vd.j
            (stop.f as Float) to Color(((stop.g as w1.v_2).a).toULong())
        }.toTypedArray()
        return w1.r_2(
            Brush.verticalGradient(
                *stops,
                startY = if (mask and 2 != 0) 0f else startY,
                endY = if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
            )
        )
    }

    /** verticalGradient(colors, startY, endY) in the compiled default form. */
    @JvmStatic fun j(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush =
        Brush.verticalGradient(
            colors.map { if (it is w1.v_2) it.color else Color((it as Long).toULong()) },
            startY,
            endY,
        )
}
