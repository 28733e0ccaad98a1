/*
 * Stands in for the DrawTransform that androidx.compose.ui.graphics.drawscope.CanvasDrawScope's
 * draw context hands out (asDrawTransform, shortened name): g is the draw context (n6.b_2) it
 * transforms; Y(left, top) is translate, W(pivot, degrees) rotate about the packed pivot.
 */
package s

import androidx.compose.ui.geometry.Offset

class f2_2(@JvmField val g: Any) {
    fun Y(left: Float, top: Float) = (g as n6.b_2).context.transform.translate(left, top)
    fun W(pivot: Long, degrees: Float) = (g as n6.b_2).context.transform.rotate(degrees, Offset(pivot))
}
