/*
 * Stands in for androidx.tv.material3.Border under its shortened name (not served here): a border
 * stroke (u.BorderRef) on a shape; d is Border.None. Drawn by the tv surface stand-ins as a
 * foundation border.
 */
package p5

import androidx.compose.ui.graphics.Shape

class c_2(@JvmField val border: u.BorderRef?, @JvmField val shape: Shape?) {
    override fun equals(other: Any?): Boolean = other is c_2 && other.border == border && other.shape == shape
    override fun hashCode(): Int = 31 * (border?.hashCode() ?: 0) + (shape?.hashCode() ?: 0)
    companion object {
        @JvmField val d = c_2(null, null)
    }
}
