/*
 * Stands in for androidx.compose.ui.graphics.painter.Painter under its shortened name: holds the
 * library's Painter.
 */
package b2

import androidx.compose.ui.graphics.painter.Painter

class c_2(@JvmField val painter: Painter) {
    override fun equals(other: Any?): Boolean = other is c_2 && other.painter == painter
    override fun hashCode(): Int = painter.hashCode()
}
