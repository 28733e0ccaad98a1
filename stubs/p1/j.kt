/*
 * Stands in for androidx.compose.ui.BiasAlignment (an Alignment constant such as Alignment.Center)
 * under its shortened name: a delegating Alignment, so Java callers can hold it by this type.
 */
package p1

import androidx.compose.ui.Alignment

class j(@JvmField val alignment: Alignment) : Alignment by alignment {
    override fun equals(other: Any?): Boolean = other is j && other.alignment == alignment
    override fun hashCode(): Int = alignment.hashCode()
}

/** The library's alignment behind a possible stand-in. */
fun Alignment.real(): Alignment = if (this is j) alignment else this
