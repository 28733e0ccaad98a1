/*
 * The fixed colours the source-form downloads screen reads (screen and card backgrounds, the
 * subtle card border, primary and error, the two text tones): the app's fixed colours of
 * AppColors as Compose colours.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object CustomColors {
    private fun color(packed: Long): Color = Color(packed.toULong())

    val BgSurface: Color = color(AppColors.background)
    val BgSecondary: Color = color(AppColors.cardBackground)
    val BgElevated: Color = color(AppColors.cardSurface)
    val BorderSubtle: Color = color(AppColors.border)
    val Primary: Color = color(AppColors.accent)
    val StatusError: Color = color(AppColors.error)
    val TextPrimary: Color = color(AppColors.textPrimary)
    val TextSecondary: Color = color(AppColors.textSecondary)
}
