/*
 * Stands in for androidx.compose.ui.text.SpanStyle under its shortened name: holds the library's
 * SpanStyle; c is its font weight (e3.t_2), d its font style and e its font synthesis as packed
 * ints (field a: the library's FontStyle value; FontSynthesis None 0, Weight 1, Style 2, All 3),
 * f its font family; each null when the style leaves it unset.
 */
package a3

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontSynthesis

class i0_2(@JvmField val style: SpanStyle) {
    val c: e3.t_2? get() = style.fontWeight?.let { e3.t_2(it.weight) }
    val d: Packed? get() = style.fontStyle?.let { Packed(it.value) }
    val e: Packed? get() = style.fontSynthesis?.let {
        Packed(
            when (it) {
                FontSynthesis.None -> 0
                FontSynthesis.Weight -> 1
                FontSynthesis.Style -> 2
                else -> 3
            },
        )
    }
    val f: FontFamily? get() = style.fontFamily

    /** A value class in its boxed form: a is the packed value. */
    class Packed(@JvmField val a: Int)
}
