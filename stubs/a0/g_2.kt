/*
 * Stands in for androidx.compose.foundation.layout.Arrangement.SpacedAligned (what
 * Arrangement.spacedBy returns) under its shortened name: a delegating arrangement holding the
 * library's own.
 */
package a0

import androidx.compose.foundation.layout.Arrangement

class g_2(@JvmField val arrangement: Arrangement.HorizontalOrVertical) :
    Arrangement.HorizontalOrVertical by arrangement {
    override fun equals(other: Any?): Boolean = other is g_2 && other.arrangement == arrangement
    override fun hashCode(): Int = arrangement.hashCode()
}
