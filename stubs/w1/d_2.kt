/*
 * Stands in for androidx.compose.ui.graphics.AndroidCanvas_androidKt under its shortened name:
 * a(canvas) is Canvas.nativeCanvas.
 */
package w1

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object d_2 {
    @JvmStatic
    fun a(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
