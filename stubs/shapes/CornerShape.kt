/*
 * Stands in for androidx.compose.foundation.shape.RoundedCornerShape (the type) under the name the
 * compiled callers declare it by (package shapes): a delegating Shape (every member is the
 * library's shape's own).
 */
package shapes

import androidx.compose.ui.graphics.Shape

class CornerShape(@JvmField val shape: Shape) : Shape by shape {
    override fun equals(other: Any?): Boolean = other is CornerShape && other.shape == shape
    override fun hashCode(): Int = shape.hashCode()
}
