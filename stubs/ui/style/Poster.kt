/*
 * Stands in for androidx.tv.material3's Text (the String form, compiled: text, modifier, color,
 * fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
 * maxLines, minLines, onTextLayout, style, then composer, changed, changed1 and the default mask)
 * under the project name the compiled callers import; text, Text and showText hand on to the
 * same stand-in as p5.a3_2.
 */
package ui.style

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Poster {
    @JvmStatic fun text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Function1<*, *>?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = p5.a3_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    @JvmStatic fun Text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Function1<*, *>?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    @JvmStatic fun showText(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Function1<*, *>?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
