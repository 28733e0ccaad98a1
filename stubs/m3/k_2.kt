/*
 * Stands in for androidx.compose.ui.unit.IntOffset (the boxed value class) under its shortened
 * name: field a is the packed value (x in the high 32 bits, y in the low), value the library's
 * IntOffset; the static a is IntOffset.equals-impl0 on packed values.
 */
package m3

import androidx.compose.ui.unit.IntOffset

class k_2(@JvmField val a: Long) {
    val value: IntOffset get() = IntOffset((a shr 32).toInt(), a.toInt())
    override fun equals(other: Any?): Boolean = other is k_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = value.toString()

    companion object {
        /** IntOffset.equals-impl0 */
        @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
    }
}
