/*
 * Stands in for androidx.tv.material3.Typography under the name the compiled code imports from
 * ui.style: the fifteen styles as y0.q1_2 holds them (by the library's names, or as a..o), and the
 * two the compiled callers read by role (titleStyle, the titleMedium style; messageStyle,
 * bodyMedium). p5.b3_2, the same under its shortened name, is one. TextStyles(displayLarge, ...,
 * labelSmall) is the library's Typography constructor, a style left out being the library's default.
 */
package ui.style

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

open class TextStyles(typography: Typography) : y0.q1_2(typography) {
    @JvmField val titleStyle: TextStyle = typography.titleMedium
    @JvmField val messageStyle: TextStyle = typography.bodyMedium
}

fun TextStyles(
    displayLarge: TextStyle = defaults.displayLarge, displayMedium: TextStyle = defaults.displayMedium, displaySmall: TextStyle = defaults.displaySmall,
    headlineLarge: TextStyle = defaults.headlineLarge, headlineMedium: TextStyle = defaults.headlineMedium, headlineSmall: TextStyle = defaults.headlineSmall,
    titleLarge: TextStyle = defaults.titleLarge, titleMedium: TextStyle = defaults.titleMedium, titleSmall: TextStyle = defaults.titleSmall,
    bodyLarge: TextStyle = defaults.bodyLarge, bodyMedium: TextStyle = defaults.bodyMedium, bodySmall: TextStyle = defaults.bodySmall,
    labelLarge: TextStyle = defaults.labelLarge, labelMedium: TextStyle = defaults.labelMedium, labelSmall: TextStyle = defaults.labelSmall,
): TextStyles = p5.b3_2(
    displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
    titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
)

private val defaults = Typography()
