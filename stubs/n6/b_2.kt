/*
 * Stands in for androidx.compose.ui.graphics.drawscope.DrawContext under its shortened name: holds
 * the library's DrawContext; h() is its size (packed), i(size) sets it, g() its canvas (as
 * CanvasRef), b its transform (s.f2_2 over this context).
 */
package n6

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

class b_2(@JvmField val context: DrawContext) {
    @JvmField val b: Any = s.f2_2(this)
    fun h(): Long = context.size.packedValue
    fun i(size: Long) {
        context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }
    fun g(): CanvasRef = CanvasRef(context.canvas)
}
