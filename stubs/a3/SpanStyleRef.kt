/*
 * Stands in for androidx.compose.ui.text.SpanStyle as compiled code reads a TextStyle's span
 * style (a3.r0_2.a): c the font weight (e3.t_2), d the font style and e the font synthesis (each
 * with its packed int as a), f the font family; null where the style leaves it unset.
 */
package a3

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily

class SpanStyleRef(@JvmField val span: SpanStyle) {
    @JvmField val c: e3.t_2? = span.fontWeight?.let { e3.t_2(it.weight) }
    @JvmField val d: IntValue? = span.fontStyle?.let { IntValue(it.value) }
    @JvmField val e: IntValue? = span.fontSynthesis?.let {
        IntValue(
            when (it) {
                androidx.compose.ui.text.font.FontSynthesis.None -> 0
                androidx.compose.ui.text.font.FontSynthesis.Weight -> 1
                androidx.compose.ui.text.font.FontSynthesis.Style -> 2
                else -> 65535
            }
        )
    }
    @JvmField val f: FontFamily? = span.fontFamily

    /** A packed int value of the span style (font style, font synthesis). */
    class IntValue(@JvmField val a: Int)
}
