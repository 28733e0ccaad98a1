/*
 * Stands in for androidx.compose.ui.unit.TextUnitType (the boxed value class) under its shortened
 * name: field a is the packed type (bits 32..39 of a TextUnit: 0 Unspecified, 1 Sp, 2 Em), as the
 * library packs it; a(x, y) is equals-impl0.
 */
package m3

import androidx.compose.ui.unit.TextUnitType

class q_2(@JvmField val a: Long) {
    /** The library's TextUnitType for this packed value. */
    val type: TextUnitType get() = when (a ushr 32) {
        1L -> TextUnitType.Sp
        2L -> TextUnitType.Em
        else -> TextUnitType.Unspecified
    }
    override fun equals(other: Any?): Boolean = other is q_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = type.toString()

    companion object {
        @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
    }
}
