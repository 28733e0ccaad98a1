/*
 * Stands in for androidx.compose.ui.graphics.vector.ImageVector (shortened name used by the code):
 * holds the library's ImageVector (the class is final), which the drawing calls unwrap.
 */
package c2

import androidx.compose.ui.graphics.vector.ImageVector

class f_2(@JvmField val vector: ImageVector) {
    override fun equals(other: Any?): Boolean = other is f_2 && other.vector == vector
    override fun hashCode(): Int = vector.hashCode()
}
