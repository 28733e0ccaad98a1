/*
 * Stands in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope as the code reads it through
 * the content draw scope (the type is never named there): c() is the size (packed), g the draw
 * context (n6.b_2), e(image, filter) drawImage with the colour filter.
 */
package p2

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasDrawScopeRef(@JvmField val scope: DrawScope) {
    @JvmField val g: n6.b_2 = n6.b_2(scope.drawContext)
    fun c(): Long = scope.size.packedValue
    fun e(image: ImageBitmap, filter: w1.n_2) = scope.drawImage(image, colorFilter = filter.filter)
}
