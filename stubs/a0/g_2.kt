/*
 * Stands in for androidx.compose.foundation.layout.Arrangement.SpacedAligned (what
 * Arrangement.spacedBy returns) under its shortened name: a delegating arrangement holding the
 * library's own.
 */
package a0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class g_2(@JvmField val arrangement: Arrangement.HorizontalOrVertical) :
    Arrangement.HorizontalOrVertical by arrangement {
    /**
     * SpacedAligned(space, rtlMirror, alignment): the spacing with its alignment lambda (a0.a_2; kind 1
     * places at the start, which is spacedBy's own placement).
     */
    constructor(space: Number, rtlMirror: Boolean, alignment: a_2?) : this(Arrangement.spacedBy(space.toFloat().dp))

    override fun equals(other: Any?): Boolean = other is g_2 && other.arrangement == arrangement
    override fun hashCode(): Int = arrangement.hashCode()
}
