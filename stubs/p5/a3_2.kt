/*
 * Stands in for androidx.tv.material3's Text under its shortened name (not served here); it hands
 * on to androidx.compose.material3's Text. The compiled callers pass the arguments the tv Text
 * kept (text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign,
 * lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) and its default mask,
 * whose bits follow the library's full parameter list (fontStyle 4 and textDecoration 8 are not
 * passed).
 */
package p5

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import m3.textUnitOf
import p1.real
import w1.colorOf

object a3_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Function1<*, *>?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) {
        fun def(bit: Int) = defaults and (1 shl bit) != 0
        val m = modifier.real()
        val c = if (def(2)) Color.Unspecified else colorOf(color)
        val size = if (def(3)) TextUnit.Unspecified else textUnitOf(fontSize)
        val weight: FontWeight? = when (fontWeight) {
            is e3.t_2 -> fontWeight.weight
            is FontWeight -> fontWeight
            else -> null
        }
        val family = if (def(6)) null else fontFamily as? FontFamily
        val spacing = if (def(7)) TextUnit.Unspecified else textUnitOf(letterSpacing)
        val align = when (textAlign) {
            is l3.k_2 -> textAlign.align
            is TextAlign -> textAlign
            else -> TextAlign.Unspecified
        }
        val height = if (def(10)) TextUnit.Unspecified else textUnitOf(lineHeight)
        val ov = if (def(11)) TextOverflow.Clip else textOverflowOf(overflow)
        val wrap = def(12) || softWrap
        val max = if (def(13) || maxLines <= 0) Int.MAX_VALUE else maxLines
        val min = if (def(14) || minLines <= 0) 1 else minLines
        val layout = onTextLayout as ((TextLayoutResult) -> Unit)?
        val f = (@Composable {
            Text(text = text ?: "", modifier = m, color = c, fontSize = size, fontWeight = weight,
                fontFamily = family, letterSpacing = spacing, textAlign = align, lineHeight = height,
                overflow = ov, softWrap = wrap, maxLines = max, minLines = min, onTextLayout = layout,
                style = if (def(16)) LocalTextStyle.current else a3.textStyleOf(style) ?: LocalTextStyle.current)
        }) as (Composer, Int) -> Unit
        f(composer, 0)
    }
}

/** The library's TextOverflow for its packed int (1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis). */
fun textOverflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}
