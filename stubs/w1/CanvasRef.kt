/*
 * androidx.compose.ui.graphics.Canvas as the compiled code reads it: f() is save(), n()
 * restore(). Holds the library's canvas.
 */
package w1

import androidx.compose.ui.graphics.Canvas

class CanvasRef(@JvmField val canvas: Canvas) {
    fun f() = canvas.save()
    fun n() = canvas.restore()
}
