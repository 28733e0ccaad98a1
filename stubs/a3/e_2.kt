/*
 * Stands in for androidx.compose.ui.text.AnnotatedString.Range under its shortened name: a the
 * item, b the start, c the end, d the tag; the static a(range, item, start, mask) is copy$default
 * (a set mask bit keeps that field: 1 item, 2 start, 4 end, 8 tag).
 */
package a3

import androidx.compose.ui.text.AnnotatedString

class e_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: String) {
    /** The library's Range for these fields. */
    val range: AnnotatedString.Range<Any?> get() = AnnotatedString.Range(a, b, c, d)
    override fun equals(other: Any?): Boolean = other is e_2 && other.a == a && other.b == b && other.c == c && other.d == d
    override fun hashCode(): Int = range.hashCode()
    override fun toString(): String = range.toString()

    companion object {
        /** copy$default(range, item, start, end, tag, mask): mask 14 changes only the item. */
        @JvmStatic
        fun a(range: e_2, item: Any?, start: Int, mask: Int): e_2 = e_2(
            if (mask and 1 != 0) range.a else item,
            if (mask and 2 != 0) range.b else start,
            range.c,
            range.d,
        )
    }
}
