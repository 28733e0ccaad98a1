/*
 * Stands in for androidx.compose.ui.text.font.FontSynthesis (the boxed value class, whose
 * constructor the library keeps internal) under its shortened name: a is the packed value (None 0,
 * Weight 1, Style 2, All 0xffff), synthesis the library's own constant for it.
 */
package e3

import androidx.compose.ui.text.font.FontSynthesis

class q_2(@JvmField val a: Int) {
    val synthesis: FontSynthesis get() = when (a) {
        0 -> FontSynthesis.None
        1 -> FontSynthesis.Weight
        2 -> FontSynthesis.Style
        else -> FontSynthesis.All
    }

    override fun equals(other: Any?): Boolean = other is q_2 && other.a == a
    override fun hashCode(): Int = a
    override fun toString(): String = synthesis.toString()
}
