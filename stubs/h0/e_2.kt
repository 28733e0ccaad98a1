/*
 * Stands in for androidx.compose.foundation.shape.RoundedCornerShape (a CornerBasedShape) under
 * its shortened name: a delegating Shape holding the library's shape.
 */
package h0

import androidx.compose.ui.graphics.Shape

open class e_2(@JvmField val shape: Shape) : Shape by shape {
    override fun equals(other: Any?): Boolean = other is e_2 && other.shape == shape
    override fun hashCode(): Int = shape.hashCode()
}

/** The library's shape behind a possible stand-in. */
fun Shape.real(): Shape = if (this is e_2) shape else this
