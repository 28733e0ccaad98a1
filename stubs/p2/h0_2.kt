/*
 * Stands in for androidx.compose.ui.graphics.drawscope.ContentDrawScope under its shortened name:
 * holds the library's scope; e0(dp) is toPx, b() drawContent, f its canvas draw scope
 * (CanvasDrawScopeRef: c() the size, g the draw context).
 */
package p2

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class h0_2(@JvmField val scope: ContentDrawScope) {
    @JvmField val f: CanvasDrawScopeRef = CanvasDrawScopeRef(scope)
    val layoutDirection: LayoutDirection get() = scope.layoutDirection
    fun e0(dp: Float): Float = with(scope) { Dp(dp).toPx() }
    fun b() = scope.drawContent()
}
