/*
 * Stands in for androidx.compose.ui.graphics.vector.ImageVector.Builder under the name the
 * compiled callers construct (package vector): the constructor with the library's default mask
 * last (name, defaultWidth and defaultHeight in dp, viewport size, tint colour, tint blend mode,
 * autoMirror), addPath(builder, nodes, fillType, fill) (the library's addPath with the rest of its
 * parameters left at their defaults) and build(); each hands on to the library's Builder. The tint
 * blend mode is the library's default SrcIn (its callers leave it at the default: the library's
 * BlendMode can't be made from its int).
 */
package vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    /** The library's builder; a parameter whose bit is set in the mask takes the library's default. */
    private val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = BlendMode.SrcIn,
        autoMirror = if (defaults and 128 != 0) false else autoMirror,
    )

    fun build(): ImageVector = ImageVector(builder.build())

    companion object {
        /** ImageVector.Builder.addPath(pathData = nodes, pathFillType = fillType, fill = fill). */
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fillType: Int, fill: colors.SolidColor?) {
            builder.builder.addPath(
                pathData = nodes.map { (it as? PathNodeRef)?.node ?: it as PathNode },
                pathFillType = PathFillType.NonZero.takeIf { fillType == PathDefaults.fillType } ?: PathFillType.EvenOdd,
                fill = fill?.brush,
            )
        }
    }
}
