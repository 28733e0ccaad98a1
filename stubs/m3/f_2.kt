/*
 * Stands in for androidx.compose.ui.unit.Dp (the boxed value class) under its shortened name:
 * field f is the value; c is Dp.equals-impl0 and d Dp.toString-impl.
 */
package m3

import androidx.compose.ui.unit.Dp

class f_2(value: Number) : Comparable<f_2> {
    @JvmField val f: Float = value.toFloat()
    val dp: Dp get() = Dp(f)
    override fun compareTo(other: f_2): Int = f.compareTo(other.f)
    override fun equals(other: Any?): Boolean = other is f_2 && other.f == f
    override fun hashCode(): Int = f.hashCode()
    override fun toString(): String = Dp(f).toString()

    companion object {
        @JvmStatic fun c(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
        @JvmStatic fun d(value: Float): String = Dp(value).toString()
    }
}
