/*
 * Stands in for foundation-layout's merged alignment lambda of Arrangement.spacedBy(space, alignment)
 * under its shortened name: given the remaining size and the layout direction, the offset to place
 * the items at. Kind 1 is Alignment.Top's (the start).
 */
package a0

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

class a_2(@JvmField val kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = Alignment.Top.align(0, size)
}
