/*
 * Stands in for androidx.tv.material3.Typography under its shortened name (not served here): the
 * same fifteen styles a..o as androidx.compose.material3's Typography in effect, held by y0.q1_2
 * (through ui.style.TextStyles, the same under the project's name).
 * The second constructor is the library's Typography(displayLarge, ..., labelSmall), building the
 * material3 Typography it holds; a style left out is the library's default.
 */
package p5

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

class b3_2(typography: Typography) : ui.style.TextStyles(typography) {
    constructor(
        displayLarge: TextStyle = defaults.displayLarge, displayMedium: TextStyle = defaults.displayMedium, displaySmall: TextStyle = defaults.displaySmall,
        headlineLarge: TextStyle = defaults.headlineLarge, headlineMedium: TextStyle = defaults.headlineMedium, headlineSmall: TextStyle = defaults.headlineSmall,
        titleLarge: TextStyle = defaults.titleLarge, titleMedium: TextStyle = defaults.titleMedium, titleSmall: TextStyle = defaults.titleSmall,
        bodyLarge: TextStyle = defaults.bodyLarge, bodyMedium: TextStyle = defaults.bodyMedium, bodySmall: TextStyle = defaults.bodySmall,
        labelLarge: TextStyle = defaults.labelLarge, labelMedium: TextStyle = defaults.labelMedium, labelSmall: TextStyle = defaults.labelSmall,
    ) : this(
        Typography(
            displayLarge = displayLarge, displayMedium = displayMedium, displaySmall = displaySmall,
            headlineLarge = headlineLarge, headlineMedium = headlineMedium, headlineSmall = headlineSmall,
            titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall,
            bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall,
            labelLarge = labelLarge, labelMedium = labelMedium, labelSmall = labelSmall,
        )
    )
}

private val defaults = Typography()
