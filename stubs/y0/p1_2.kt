/*
 * Stands in for androidx.compose.material3's Text under its shortened name. The compiled callers
 * pass the arguments the library's Text kept (text, modifier, color, fontSize, fontWeight,
 * letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style) and its
 * default mask, whose bits follow the library's full parameter list (autoSize 3, fontStyle 5,
 * fontFamily 7, textDecoration 9 and onTextLayout 16 are not passed). Drawn by p5.a3_2's
 * hand-on to the library's Text.
 */
package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object p1_2 {
    @JvmStatic fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Library bit -> p5.a3_2 bit (the tv Text's parameter list).
        val map = intArrayOf(0, 0, 1, 1, 2, 2, 4, 3, 6, 5, 8, 7, 10, 9, 11, 10, 12, 11, 13, 12, 14, 13, 15, 14, 17, 16)
        var mask = 1 shl 6 or (1 shl 15)
        var i = 0
        while (i < map.size) {
            if (defaults and (1 shl map[i]) != 0) mask = mask or (1 shl map[i + 1])
            i += 2
        }
        p5.a3_2.b(text, modifier, color, fontSize, fontWeight, null, letterSpacing, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, null, style, composer, 0, 0, mask)
    }
}
