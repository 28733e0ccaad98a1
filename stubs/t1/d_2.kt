/*
 * Stands in for androidx.compose.ui.draw.CacheDrawScope under its shortened name, as a border's
 * drawWithCache block reads it: a() its density, f the cache params (c() the size, the layout
 * direction), d(block) onDrawWithContent and b(block)
 * onDrawBehind, giving the draw result. Plain: the library makes it
 * inside its draw-cache node only.
 */
package t1

import androidx.compose.ui.unit.LayoutDirection

interface d_2 {
    val f: Params
    fun a(): Float
    fun d(block: Any): app.coil.fetch.f2_2

    /** onDrawBehind(block), giving the draw result */
    fun b(block: Any): app.coil.fetch.f2_2

    /** BuildDrawCacheParams: c() the size (packed), the layout direction. */
    interface Params {
        fun c(): Long
        fun getLayoutDirection(): LayoutDirection
    }
}
