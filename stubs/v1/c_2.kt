/*
 * Stands in for androidx.compose.ui.geometry.RoundRect under its shortened name: the edges and
 * the packed corner radii (e top-left, f top-right, g bottom-right, h bottom-left) as the
 * library's class holds them; b() is its width, a() its height.
 */
package v1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

class c_2(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
) {
    fun b(): Float = right - left
    fun a(): Float = bottom - top

    /** The library's RoundRect. */
    val roundRect: RoundRect
        get() = RoundRect(left, top, right, bottom, corner(e), corner(f), corner(g), corner(h))

    private fun corner(packed: Long) = CornerRadius(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
