/*
 * Stands in for androidx.compose.ui.Alignment.Companion (its constants) under its shortened name:
 * f..n the two-dimensional alignments (TopStart..BottomEnd), o..q the vertical ones and r..t the
 * horizontal ones, in the library's declaration order.
 */
package p1

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val f = j(Alignment.TopStart)
    @JvmField val g = j(Alignment.TopCenter)
    @JvmField val h = j(Alignment.TopEnd)
    @JvmField val i = j(Alignment.CenterStart)
    @JvmField val j = p1.j(Alignment.Center)
    @JvmField val k = j(Alignment.CenterEnd)
    @JvmField val l = j(Alignment.BottomStart)
    @JvmField val m = j(Alignment.BottomCenter)
    @JvmField val n = j(Alignment.BottomEnd)
    @JvmField val o: Alignment.Vertical = Alignment.Top
    @JvmField val p: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val q: Alignment.Vertical = Alignment.Bottom
    @JvmField val r: Alignment.Horizontal = Alignment.Start
    @JvmField val s: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val t: Alignment.Horizontal = Alignment.End
}
