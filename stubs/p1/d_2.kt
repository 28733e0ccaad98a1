/*
 * Stands in for androidx.compose.ui.Alignment.Horizontal under its shortened name: holds the
 * library's alignment; a(size, space, layoutDirection) is align.
 */
package p1

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

class d_2(@JvmField val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment {
    fun a(size: Int, space: Int, layoutDirection: LayoutDirection): Int = alignment.align(size, space, layoutDirection)
    override fun equals(other: Any?): Boolean = other is d_2 && other.alignment == alignment
    override fun hashCode(): Int = alignment.hashCode()
}
