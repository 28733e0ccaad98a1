/*
 * Stands in for androidx.compose.ui.graphics.Color (the boxed value class) under its shortened
 * name: field a is the packed value; the static members are the library's Color companion
 * constants (b Black, d White, e Red, k Transparent, l Unspecified; m is the class's $stable int), Color.copy(alpha)
 * (c), equals-impl0 (d(x, y)) and toString-impl (j).
 */
package w1

import androidx.compose.ui.graphics.Color

class v_2(@JvmField val a: Long) {
    val color: Color get() = Color(a.toULong())
    override fun equals(other: Any?): Boolean = other is v_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = color.toString()

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val d: Long = Color.White.value.toLong()
        @JvmField val e: Long = Color.Red.value.toLong()
        @JvmField val k: Long = Color.Transparent.value.toLong()
        @JvmField val l: Long = Color.Unspecified.value.toLong()
        /** The class's $stable flag (an int, as the library's classes carry). */
        @JvmField val m: Int = 0

        /** Color.copy(alpha = alpha) */
        @JvmStatic fun c(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
        /** Color.equals-impl0 */
        @JvmStatic fun d(x: Long, y: Long): Boolean = x == y
        /** Color.toString-impl */
        @JvmStatic fun j(color: Long): String = Color(color.toULong()).toString()

        // The same members under the names the project's callers use (app.graphics.ColorValue).
        /** Color.Transparent */
        @JvmField val transparent: Long = k
        /** Color.copy(alpha = alpha) */
        @JvmStatic fun copy(color: Long, alpha: Float): Long = c(color, alpha)
        /** Color.copy(alpha = alpha) */
        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = c(color, alpha)
        /** Color.alpha */
        @JvmStatic fun alphaOf(color: Long): Float = Color(color.toULong()).alpha
        /** Color.toString-impl */
        @JvmStatic fun asText(color: Long): String = j(color)
    }
}

/** The library's Color for a packed value. */
fun colorOf(value: Long): Color = Color(value.toULong())
