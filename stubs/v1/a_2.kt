/*
 * Stands in for androidx.compose.ui.geometry.Offset (the boxed value class) under its shortened
 * name: field a is the packed value (x in the high 32 bits, y in the low), as the library packs it.
 */
package v1

import androidx.compose.ui.geometry.Offset

class a_2(@JvmField val a: Long) {
    /** The library's Offset for this packed value. */
    val offset: Offset get() = Offset(Float.fromBits((a ushr 32).toInt()), Float.fromBits(a.toInt()))
    override fun equals(other: Any?): Boolean = other is a_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = offset.toString()
}
