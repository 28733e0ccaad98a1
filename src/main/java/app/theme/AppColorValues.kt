/*
 * AppColors' palette as Compose Colors, for the source-form screens that read AppColors' names as
 * Colors (the kids screen and its item content import it under the name AppColors): the same
 * packed values, with the surface tones named as the Material scheme names them (surface is the
 * card surface, onSurface the primary text, outlineVariant the border; a focused container is
 * drawn in the primary text tone with the background tone on it, as AppColors.focusedContainer
 * and ThemeColors.OnFocused give them).
 */
package app.theme

import androidx.compose.ui.graphics.Color

object AppColorValues {
    private fun color(packed: Long): Color = Color(packed.toULong())

    val surface: Color get() = color(AppColors.cardSurface)
    val onSurface: Color get() = color(AppColors.textPrimary)
    val border: Color get() = color(AppColors.border)
    val focusBorder: Color get() = color(AppColors.focusBorder)
    val textPrimary: Color get() = color(AppColors.textPrimary)
    val outline: Color get() = color(AppColors.outline)
    val outlineVariant: Color get() = color(AppColors.border)
    val accent: Color get() = color(AppColors.accent)
    val focusedContainer: Color get() = color(AppColors.textPrimary)
    val onFocusedContainer: Color get() = color(AppColors.background)
}
