/*
 * Stands in for androidx.compose.ui.graphics.ImageBitmapConfig (the boxed value class) under its
 * shortened name: a is its value.
 */
package w1

class e0_2(@JvmField val a: Int) {
    override fun equals(other: Any?): Boolean = other is e0_2 && other.a == a
    override fun hashCode(): Int = a
}
