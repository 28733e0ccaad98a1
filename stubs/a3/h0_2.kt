/*
 * Stands in for two text facades under one shortened class: h(style, direction) is
 * TextStyleKt.resolveDefaults, b(start, end) TextRangeKt.TextRange as its packed value (start in
 * the high 32 bits, end in the low, as a3.q0_2 reads it).
 */
package a3

import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

object h0_2 {
    @JvmStatic fun h(style: r0_2, direction: LayoutDirection): r0_2 = r0_2(resolveDefaults(style.style, direction))
    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
