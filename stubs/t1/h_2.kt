/*
 * Stands in for androidx.compose.ui.draw's modifier functions under one shortened class: clip
 * (c), clipToBounds (d), drawBehind (f), drawWithContent (g) and drawWithCache (e). The project's
 * draw blocks get the library's DrawScope.
 */
package t1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import h0.real
import p1.r_2
import p1.real
import p1.ref

@Suppress("UNCHECKED_CAST")
object h_2 {
    @JvmStatic fun c(m: Modifier?, shape: Shape): r_2 = m.real().clip(shape.real()).ref()
    @JvmStatic fun d(m: Modifier?): r_2 = m.real().clipToBounds().ref()
    @JvmStatic fun f(m: Modifier?, block: Function1<*, *>): r_2 =
        m.real().drawBehind { p1.Fn.call1(block, this) }.ref()
    @JvmStatic fun g(m: Modifier?, block: Function1<*, *>): r_2 =
        m.real().drawWithContent { p1.Fn.call1(block, this) }.ref()
    @JvmStatic fun e(m: Modifier?, block: Function1<*, *>): r_2 =
        m.real().drawWithCache { p1.Fn.call1(block, this) as DrawResult }.ref()
}
