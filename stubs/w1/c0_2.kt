/*
 * Stands in for androidx.compose.ui.graphics' top-level functions and constants under one
 * shortened class: Color(argb) (e, returning the packed value), Color.toArgb (B), RectangleShape
 * (b), Modifier.graphicsLayer(block) (p), ImageBitmap(width, height, config) (g) and
 * Bitmap.asImageBitmap (a).
 */
package w1

import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import p1.r_2
import p1.real
import p1.ref

object c0_2 {
    @JvmField val b: Shape = RectangleShape

    /** Color(argb as a long), packed. */
    @JvmStatic fun e(argb: Long): Long = Color(argb).value.toLong()
    /** Color(argb as an int), packed. */
    @JvmStatic fun d(argb: Int): Long = Color(argb).value.toLong()
    /** Color.toArgb() */
    @JvmStatic fun B(color: Long): Int = colorOf(color).toArgb()

    /** Modifier.graphicsLayer(block) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun p(m: Modifier?, block: Function1<*, *>): r_2 =
        m.real().graphicsLayer { p1.Fn.call1(block, this as GraphicsLayerScope) }.ref()

    /** ImageBitmap(width, height, config) */
    @JvmStatic fun g(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(width, height,
        listOf(ImageBitmapConfig.Argb8888, ImageBitmapConfig.Alpha8, ImageBitmapConfig.Rgb565,
            ImageBitmapConfig.F16, ImageBitmapConfig.Gpu).firstOrNull { it.value == config } ?: ImageBitmapConfig.Argb8888)
    /** Bitmap.asImageBitmap() */
    @JvmStatic fun a(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()

    /** Color(red, green, blue, alpha, colorSpace), returning the packed value. */
    @JvmStatic fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    /** Canvas(image): a canvas that draws into the image bitmap. */
    @JvmStatic fun a(bitmap: ImageBitmap): CanvasRef = CanvasRef(androidx.compose.ui.graphics.Canvas(bitmap))
}
