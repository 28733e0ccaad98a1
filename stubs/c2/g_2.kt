/*
 * Stands in for androidx.compose.ui.graphics.vector.PathBuilder under its shortened name: holds
 * the library's PathBuilder (a final class) and hands each call on to it. The (Byte, Int)
 * constructor is the compiled default-argument form of the no-argument one. The one-letter members
 * are the builder's compiled names, told from the Material icon paths their callers draw: b the
 * node list, f close, g curveTo, h curveToRelative, k horizontalLineToRelative, l lineTo,
 * m lineToRelative, n moveTo, o reflectiveCurveTo, p reflectiveCurveToRelative,
 * r verticalLineToRelative.
 */
package c2

import androidx.compose.ui.graphics.vector.PathBuilder

class g_2() {
    @JvmField val builder = PathBuilder()
    @JvmField val b = builder.nodes

    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Byte, defaults: Int) : this()

    fun moveTo(x: Float, y: Float): g_2 {
        builder.moveTo(x, y)
        return this
    }

    fun f(): g_2 = apply { builder.close() }
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): g_2 =
        apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun h(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): g_2 =
        apply { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun k(dx: Float): g_2 = apply { builder.horizontalLineToRelative(dx) }
    fun l(x: Float, y: Float): g_2 = apply { builder.lineTo(x, y) }
    fun m(dx: Float, dy: Float): g_2 = apply { builder.lineToRelative(dx, dy) }
    fun n(x: Float, y: Float): g_2 = moveTo(x, y)
    fun o(x1: Float, y1: Float, x2: Float, y2: Float): g_2 = apply { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun p(dx1: Float, dy1: Float, dx2: Float, dy2: Float): g_2 =
        apply { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun r(dy: Float): g_2 = apply { builder.verticalLineToRelative(dy) }
}
