/*
 * Stands in for androidx.compose.ui.text.font's FontFamily, Font and FontWeight under the
 * descriptive names the theme code imports from package font: FontFamily and FontResource are the
 * library's own types, FontFamily(fonts) is the library's FontFamily(List<Font>) (the slots the
 * code leaves empty are skipped) and ThemeColors holds the library's FontWeight constants
 * (regular Normal, medium Medium, semiBold SemiBold, bold Bold).
 */
package font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

typealias FontFamily = androidx.compose.ui.text.font.FontFamily
typealias FontResource = Font

fun FontFamily(fonts: List<FontResource?>): FontFamily =
    androidx.compose.ui.text.font.FontFamily(fonts.filterNotNull())

object ThemeColors {
    @JvmField val regular: FontWeight = FontWeight.Normal
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
    @JvmField val bold: FontWeight = FontWeight.Bold
}
