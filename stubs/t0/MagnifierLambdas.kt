/*
 * Stands in for foundation's merged text-magnifier lambdas under their shortened names (u0 and v0
 * share their class names with other merged lambdas, so they are made by these functions):
 *   u0(manager, size, 1)     the magnifier centre: Offset.Unspecified (the library computes it
 *                            from the internal selection layout; plain: the magnifier stays hidden)
 *   v0(density, size, 0)     the magnifier's size callback: stores the DpSize, in pixels, as the
 *                            packed IntSize in the size state
 */
package t0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

fun u0(manager: r0_2, size: b1.d1_2<Any?>, kind: Int): ke.a_2 = object : ke.a_2 {
    override fun invoke(): Any = Offset.Unspecified
}

fun v0(density: m3.c_2, size: b1.d1_2<Any?>, kind: Int): ke.k_2 = object : ke.k_2 {
    override fun invoke(p1: Any?): Any {
        val dp = p1 as DpSize
        size.value = with(density) { IntSize(dp.width.roundToPx(), dp.height.roundToPx()) }
        return Unit
    }
}
