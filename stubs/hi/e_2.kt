/*
 * Stands in for androidx.compose.ui.unit.IntRectKt.roundToIntRect under its shortened name:
 * h0(rect) is the rect with each edge rounded, as an IntRectRef (a left, b top, c right, d bottom).
 */
package hi

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect

object e_2 {
    @JvmStatic fun h0(rect: Rect): IntRectRef = IntRectRef(rect.roundToIntRect())
}

/** androidx.compose.ui.unit.IntRect with its edges under the shortened names a..d. */
class IntRectRef(@JvmField val rect: IntRect) {
    val a: Int get() = rect.left
    val b: Int get() = rect.top
    val c: Int get() = rect.right
    val d: Int get() = rect.bottom
}
