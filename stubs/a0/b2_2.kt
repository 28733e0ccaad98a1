/*
 * Stands in for androidx.compose.foundation.layout.SizeKt under its shortened name: the fill
 * constants (b fillMaxHeight, c fillMaxSize, a fillMaxWidth), fillMaxWidth(fraction) (e),
 * fillMaxHeight(fraction) (m), height (g), width (q), size (n, o) and heightIn (i, with the
 * library's default mask: bit 1 min, bit 2 max).
 */
package a0

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import p1.r_2
import p1.real
import p1.ref

object b2_2 {
    @JvmField val a = g0_2(Modifier.fillMaxWidth())
    @JvmField val b = g0_2(Modifier.fillMaxHeight())
    @JvmField val c = g0_2(Modifier.fillMaxSize())

    @JvmStatic fun e(m: Modifier?, fraction: Number): r_2 = m.real().fillMaxWidth(fraction.toFloat()).ref()
    @JvmStatic fun m(m: Modifier?, fraction: Number): r_2 = m.real().fillMaxHeight(fraction.toFloat()).ref()
    @JvmStatic fun f(m: Modifier?, fraction: Number): r_2 = m.real().fillMaxSize(fraction.toFloat()).ref()
    @JvmStatic fun g(m: Modifier?, height: Number): r_2 = m.real().height(height.toFloat().dp).ref()
    @JvmStatic fun q(m: Modifier?, width: Number): r_2 = m.real().width(width.toFloat().dp).ref()
    @JvmStatic fun n(m: Modifier?, size: Number): r_2 = m.real().size(size.toFloat().dp).ref()
    @JvmStatic fun o(m: Modifier?, width: Number, height: Number): r_2 =
        m.real().size(width.toFloat().dp, height.toFloat().dp).ref()

    /** heightIn(min, max) with the default mask (1: min unspecified, 2: max unspecified). */
    @JvmStatic fun i(m: Modifier?, min: Number, max: Number, mask: Int): r_2 =
        m.real().heightIn(if (mask and 1 != 0) Dp.Unspecified else min.toFloat().dp,
            if (mask and 2 != 0) Dp.Unspecified else max.toFloat().dp).ref()

    /** widthIn(min, max) with the default mask (1: min unspecified, 2: max unspecified). */
    @JvmStatic fun s(m: Modifier?, min: Number, max: Number, mask: Int): r_2 =
        m.real().widthIn(if (mask and 1 != 0) Dp.Unspecified else min.toFloat().dp,
            if (mask and 2 != 0) Dp.Unspecified else max.toFloat().dp).ref()
}
