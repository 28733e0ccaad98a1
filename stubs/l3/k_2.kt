/*
 * Stands in for androidx.compose.ui.text.style.TextAlign (the boxed value class) under its
 * shortened name: field a is the packed value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start,
 * 6 End).
 */
package l3

import androidx.compose.ui.text.style.TextAlign

class k_2(@JvmField val a: Int) {
    val align: TextAlign get() = textAlignOf(a)
    override fun equals(other: Any?): Boolean = other is k_2 && other.a == a
    override fun hashCode(): Int = a
}

fun textAlignOf(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
