/*
 * Stands in for androidx.compose.ui.text.TextStyle under its shortened name: holds the library's
 * TextStyle; the a property its span style, a(...) is TextStyle.copy with the library's default mask (bit 0 color, 1 fontSize,
 * 2 fontWeight; the other arguments the compiled callers pass are always defaults).
 */
package a3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import m3.textUnitOf
import w1.colorOf

class r0_2(@JvmField val style: TextStyle) {
    override fun equals(other: Any?): Boolean = other is r0_2 && other.style == style
    override fun hashCode(): Int = style.hashCode()
    override fun toString(): String = style.toString()

    /** The span style (SpanStyleRef). */
    val a: SpanStyleRef get() = SpanStyleRef(style.toSpanStyle())

    companion object {
        @JvmStatic fun a(style: r0_2, color: Long, fontSize: Long, fontWeight: Any?, a4: Any?, a5: Any?,
                         l6: Long, l7: Long, l8: Long, a9: Any?, a10: Any?, mask: Int): r0_2 {
            var s = style.style
            if (mask and 1 == 0) s = s.copy(color = colorOf(color))
            if (mask and 2 == 0) s = s.copy(fontSize = textUnitOf(fontSize))
            if (mask and 4 == 0) s = s.copy(fontWeight = (fontWeight as? e3.t_2)?.weight ?: fontWeight as? FontWeight)
            return r0_2(s)
        }

        /** The same copy in the shorter compiled form (the issue report's text field): color, fontSize, fontWeight. */
        @JvmStatic fun a(style: r0_2, color: Long, fontSize: Long, fontWeight: Any?, a4: Any?,
                         l5: Long, l6: Long, l7: Long, a8: Any?, a9: Any?, mask: Int): r0_2 =
            a(style, color, fontSize, fontWeight, a4, null, l5, l6, l7, a8, a9, mask)
    }
}

/** The library's TextStyle behind a stand-in (or the TextStyle itself). */
fun textStyleOf(style: Any?): TextStyle? = when (style) {
    is r0_2 -> style.style
    is TextStyle -> style
    else -> null
}
