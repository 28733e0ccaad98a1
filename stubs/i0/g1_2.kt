/*
 * Stands in for foundation's size of an empty text field's default text (computeSizeForDefaultText,
 * internal to the library) under its shortened name: b(style, density, fontResolver) is the packed
 * size (width high, height low) of one line of ten "H"s in the style, measured with the library's
 * Paragraph as the library does, for the text style (a3.r0_2), density (m3.c_2) and resolver
 * (e3.i_2) stand-ins; other arguments measure nothing (0 x 0).
 */
package i0

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil

object g1_2 {
    @JvmStatic fun b(style: Any?, density: Any?, fontResolver: Any?): Long =
        if (style is a3.r0_2 && density is m3.c_2 && fontResolver is e3.i_2) b(style, density, fontResolver) else 0L

    @JvmStatic fun b(style: a3.r0_2, density: m3.c_2, resolver: e3.i_2): Long {
        val paragraph = Paragraph(
            text = "H".repeat(10),
            style = style.style,
            constraints = Constraints(),
            density = density.source,
            fontFamilyResolver = resolver.resolver,
            maxLines = 1,
        )
        return (ceil(paragraph.minIntrinsicWidth).toLong() shl 32) or ceil(paragraph.height).toLong()
    }
}
