/*
 * Stands in for androidx.compose.ui.graphics.vector.VectorKt under its shortened name: a is
 * DefaultFillType, the library's PathFillType.NonZero as its int value.
 */
package c2

import androidx.compose.ui.graphics.PathFillType

object i0_2 {
    @JvmField val a: Int = PathFillType.NonZero.hashCode()
}
