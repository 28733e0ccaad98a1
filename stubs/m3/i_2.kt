// Stands in for androidx.compose.ui.unit.IntSize (the boxed value class) under its shortened name:
// a is the packed value (width in the high 32 bits, height in the low), size the library's IntSize.
package m3

import androidx.compose.ui.unit.IntSize

class i_2(@JvmField val a: Long) {
    val size: IntSize get() = IntSize((a shr 32).toInt(), a.toInt())
    override fun equals(other: Any?): Boolean = other is i_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = size.toString()
}
