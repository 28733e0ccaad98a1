/*
 * Stands in for androidx.compose.foundation.layout.Arrangement under its shortened name: its
 * constants (a Start, b End, c Top, d Bottom, e Center, f SpaceBetween, h SpaceEvenly,
 * j SpaceAround) and spacedBy (g).
 */
package a0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val j: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** Arrangement.spacedBy(space) */
    @JvmStatic fun g(space: Number): g_2 = g_2(Arrangement.spacedBy(space.toFloat().dp))

    @JvmStatic fun real(arrangement: Arrangement.Vertical): Arrangement.Vertical =
        if (arrangement is g_2) arrangement.arrangement else arrangement
    @JvmStatic fun real(arrangement: Arrangement.Horizontal): Arrangement.Horizontal =
        if (arrangement is g_2) arrangement.arrangement else arrangement
}
