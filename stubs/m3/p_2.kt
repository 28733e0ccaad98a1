/*
 * Stands in for androidx.compose.ui.unit.TextUnit (the boxed value class) under its shortened
 * name: field a is the packed value; c is TextUnit.Unspecified, a(x, y) equals-impl0, d
 * toString-impl, b the library's table of the three TextUnitTypes (Unspecified, Sp, Em) as m3.q_2.
 */
package m3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class p_2(@JvmField val a: Long) {
    val unit: TextUnit get() = textUnitOf(a)
    override fun equals(other: Any?): Boolean = other is p_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = unit.toString()

    companion object {
        @JvmField val c: Long = packedOf(TextUnit.Unspecified)
        @JvmField val b: Array<q_2> = arrayOf(q_2(0L), q_2(1L shl 32), q_2(2L shl 32))
        @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
        @JvmStatic fun d(x: Long): String = textUnitOf(x).toString()
    }
}

/** The library's TextUnit for its packed value (type in bits 32..39: 1 sp, 2 em). */
fun textUnitOf(packed: Long): TextUnit {
    val v = Float.fromBits((packed and 0xffffffffL).toInt())
    return when ((packed ushr 32) and 0xff) {
        1L -> v.sp
        2L -> v.em
        else -> TextUnit.Unspecified
    }
}

/** The packed value of a library TextUnit. */
fun packedOf(unit: TextUnit): Long = when {
    unit.isSp -> (1L shl 32) or (unit.value.toBits().toLong() and 0xffffffffL)
    unit.isEm -> (2L shl 32) or (unit.value.toBits().toLong() and 0xffffffffL)
    else -> Float.NaN.toBits().toLong() and 0xffffffffL
}
