/*
 * Stands in for foundation's internal TextFieldDelegate.Companion under its shortened name:
 * b(style, density, resolver) is computeSizeForDefaultText, the packed size (width high, height
 * low) of one line of ten "H"s in the style, measured with the library's Paragraph as the library
 * does.
 */
package i0

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil

object g1_2 {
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
