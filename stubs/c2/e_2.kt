/*
 * Stands in for androidx.compose.ui.graphics.vector.ImageVector.Builder under its shortened name,
 * in its compiled default-argument form: (name, defaultWidth dp, defaultHeight dp, viewportWidth,
 * viewportHeight, tintColor, tintBlendMode, autoMirror, defaults; bit 5 tintColor, bit 6
 * tintBlendMode take the library's defaults). Holds the library's Builder (a final class): a is
 * addPath(pathData, fillType, fill), b is build.
 */
package c2

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    @JvmField val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (defaults and 64 != 0) BlendMode.SrcIn else BLEND_MODES.first { it.hashCode() == tintBlendMode },
        autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        // BlendMode is a value class: hashCode is the library's int value
        private val BLEND_MODES = listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver,
            BlendMode.DstOver, BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut,
            BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun a(builder: e_2, pathData: List<*>, fillType: Int, fill: Any?) {
            builder.builder.addPath(
                pathData as List<PathNode>,
                if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = (fill as? w1.t0_2)?.brush ?: fill as Brush?,
            )
        }
    }
}
