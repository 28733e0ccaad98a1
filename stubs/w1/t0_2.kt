/*
 * Stands in for androidx.compose.ui.graphics.SolidColor under its shortened name (the library's
 * Brush is sealed, so this holds the library's own SolidColor for the packed colour a; the
 * stand-ins that take a brush hand on brush).
 */
package w1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class t0_2(@JvmField val a: Long) {
    @JvmField val brush: SolidColor = SolidColor(Color(a.toULong()))
    override fun equals(other: Any?): Boolean = other is t0_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = brush.toString()
}
