/*
 * Stands in for foundation's internal BorderModifierNode (shortened name): v its border cache,
 * w the border width, x the border brush (a solid colour), y the shape (a(size, layoutDirection,
 * density) createOutline). Plain: internal to the library.
 */
package u

import androidx.compose.ui.unit.LayoutDirection

class s_2(@JvmField val w: Float, @JvmField val x: w1.t0_2, @JvmField val y: ShapeRef) {
    @JvmField var v: o_2? = null

    /** Shape.createOutline(size, layoutDirection, density): one of w1.i0_2, w1.j0_2, w1.k0_2. */
    fun interface ShapeRef {
        fun a(size: Long, layoutDirection: LayoutDirection, density: Any): Any
    }
}
