/*
 * Stands in for androidx.compose.ui.unit.Density under its shortened name: holds the library's
 * Density (read through q2.l1_2.h); S(px) is toDp(Int) as a float, o0(dp)
 * roundToPx.
 */
package m3

import androidx.compose.ui.unit.Density

class c_2(@JvmField val source: Density) : Density by source {
    fun S(px: Int): Float = with(source) { px.toDp().value }
    /** roundToPx(dp) */
    fun o0(dp: Float): Int = with(source) { androidx.compose.ui.unit.Dp(dp).roundToPx() }
    override fun equals(other: Any?): Boolean = other is c_2 && other.source == source
    override fun hashCode(): Int = source.hashCode()
}
