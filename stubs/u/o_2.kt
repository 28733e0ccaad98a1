/*
 * Stands in for foundation's internal BorderCache (shortened name): the cached offscreen bitmap
 * (a), its canvas (b), its draw scope (c) and the border path (d). Plain: internal to the library.
 */
package u

import androidx.compose.ui.graphics.ImageBitmap

class o_2 {
    @JvmField var a: ImageBitmap? = null
    @JvmField var b: w1.CanvasRef? = null
    @JvmField var c: y1.b_2? = null
    @JvmField var d: w1.j? = null
}
