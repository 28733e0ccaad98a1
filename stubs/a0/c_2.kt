/*
 * Stands in for androidx.compose.foundation.layout's padding, offset, aspect-ratio and Spacer
 * functions under one shortened class: padding(all) (x), padding(horizontal, vertical) (y, and z
 * with the default mask), padding(start, top, end, bottom) (A, and B with the default mask),
 * padding(PaddingValues) (w), PaddingValues(...) (d, f), offset (v), aspectRatio (i) and
 * Spacer(modifier) (g). Default masks are the library's: bit 1 first dp, bit 2 second, ...
 */
package a0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import p1.r_2
import p1.real
import p1.ref

object c_2 {
    private fun Number.dpOr0(mask: Int, bit: Int) = if (mask and bit != 0) 0.dp else toFloat().dp

    @JvmStatic fun x(m: Modifier?, all: Number): r_2 = m.real().padding(all.toFloat().dp).ref()
    @JvmStatic fun y(m: Modifier?, horizontal: Number, vertical: Number): r_2 =
        m.real().padding(horizontal.toFloat().dp, vertical.toFloat().dp).ref()
    @JvmStatic fun z(m: Modifier?, horizontal: Number, vertical: Number, mask: Int): r_2 =
        m.real().padding(horizontal.dpOr0(mask, 1), vertical.dpOr0(mask, 2)).ref()
    @JvmStatic fun A(m: Modifier?, start: Number, top: Number, end: Number, bottom: Number): r_2 =
        m.real().padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp).ref()
    @JvmStatic fun B(m: Modifier?, start: Number, top: Number, end: Number, bottom: Number, mask: Int): r_2 =
        m.real().padding(start.dpOr0(mask, 1), top.dpOr0(mask, 2), end.dpOr0(mask, 4), bottom.dpOr0(mask, 8)).ref()
    @JvmStatic fun w(m: Modifier?, padding: PaddingValues): r_2 = m.real().padding(padding).ref()

    /** PaddingValues(horizontal, vertical) */
    @JvmStatic fun d(horizontal: Number, vertical: Number, mask: Int): q1_2 =
        q1_2(PaddingValues(horizontal.dpOr0(mask, 1), vertical.dpOr0(mask, 2)))
    /** PaddingValues(start, top, end, bottom) */
    @JvmStatic fun f(start: Number, top: Number, end: Number, bottom: Number, mask: Int): q1_2 =
        q1_2(PaddingValues(start.dpOr0(mask, 1), top.dpOr0(mask, 2), end.dpOr0(mask, 4), bottom.dpOr0(mask, 8)))

    /** Modifier.offset(x, y) */
    @JvmStatic fun v(m: Modifier?, x: Number, y: Number, mask: Int): r_2 =
        m.real().offset(x.dpOr0(mask, 1), y.dpOr0(mask, 2)).ref()
    /** Modifier.aspectRatio(ratio) */
    @JvmStatic fun i(m: Modifier?, ratio: Number): r_2 = m.real().aspectRatio(ratio.toFloat()).ref()

    /** Spacer(modifier) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(composer: Composer, modifier: Modifier?) {
        val m = modifier.real()
        val f = (@Composable { Spacer(m) }) as (Composer, Int) -> Unit
        f(composer, 0)
    }
}
