/*
 * The colours the settings option rows (QualityOptionItems, StreamOptionItems) read as T: the
 * surface of a row, the container of the selected row and of the focused row, the text on a
 * surface, its dimmer variant and the primary marker colour. They are the program's own AppColors
 * values, the same ones AppColors' composer getters give for surface and focused container.
 */
package app.settings2

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

internal object T {
    private fun color(packed: Long): Color = Color(packed.toULong())

    val surface: Color get() = color(AppColors.cardSurface)
    val selectedContainer: Color get() = color(AppColors.border)
    val focusedContainer: Color get() = color(AppColors.textPrimary)
    val onSurface: Color get() = color(AppColors.textPrimary)
    val onSurfaceVariant: Color get() = color(AppColors.textSecondary)
    val primary: Color get() = color(AppColors.accent)
}
