/*
 * Stands in for androidx.compose.ui.geometry.Rect under its shortened name: a left, b top,
 * c right, d bottom, as the library's class holds them.
 */
package v1

import androidx.compose.ui.geometry.Rect

class b_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** The library's Rect for these edges. */
    val rect: Rect get() = Rect(a, b, c, d)
    override fun equals(other: Any?): Boolean = other is b_2 && other.a == a && other.b == b && other.c == c && other.d == d
    override fun hashCode(): Int = rect.hashCode()
    override fun toString(): String = rect.toString()
}
