/*
 * Stands in for androidx.compose.ui.unit.DpOffset (the boxed value class) under its shortened
 * name: field a is the packed value (x's float bits in the high 32 bits, y's in the low), value
 * the library's DpOffset.
 */
package m3

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

class g_2(@JvmField val a: Long) {
    val value: DpOffset get() = DpOffset(Float.fromBits((a ushr 32).toInt()).dp, Float.fromBits(a.toInt()).dp)
    override fun equals(other: Any?): Boolean = other is g_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = value.toString()
}
