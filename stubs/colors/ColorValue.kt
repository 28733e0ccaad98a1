/*
 * Stands in for androidx.compose.ui.graphics.Color's companion constants and copy(alpha) on the
 * packed value, under the names the compiled callers use (package colors): the same as w1.v_2.
 */
package colors

object ColorValue {
    @JvmField val Black: Long = w1.v_2.b
    @JvmField val Transparent: Long = w1.v_2.k

    /** Color.copy(alpha = alpha) */
    @JvmStatic fun copy(color: Long, alpha: Float): Long = w1.v_2.c(color, alpha)
}
