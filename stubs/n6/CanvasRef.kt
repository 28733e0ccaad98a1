/*
 * Stands in for androidx.compose.ui.graphics.Canvas as the code reads it through the draw context
 * (the type is never named there): holds the library's Canvas; f() is save, k() restore,
 * l(left, top, right, bottom, clipOp) clipRect with the ClipOp's value (0 Difference, 1 Intersect).
 */
package n6

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp

class CanvasRef(@JvmField val canvas: Canvas) {
    fun f() = canvas.save()
    fun k() = canvas.restore()
    fun l(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
        canvas.clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
}
