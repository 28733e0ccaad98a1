/*
 * The colours of the live-TV panes (app/player2/LiveTvPanesKt.kt): the screen's gradient top and
 * panel backgrounds, dividers and track outline, the two text tones, the accent of focused rows
 * and the secondary tone of selected rows and idle labels, and the focus highlight border. They
 * are the app's fixed colours (AppColors, ThemeColors' shared constants).
 */
package app.theme

import androidx.compose.ui.graphics.Color

object LiveTvColors {
    private fun color(packed: Long): Color = Color(packed.toULong())

    val accent: Color = color(AppColors.accent)
    @get:JvmName("getAccentLabel") val Accent: Color = accent
    val secondary: Color = color(AppColors.textSecondary)
    @get:JvmName("getSecondaryLabel") val Secondary: Color = secondary
    val highlight: Color = color(AppColors.focusBorder)
    val outline: Color = color(AppColors.outline)
    val gradientTop: Color = color(AppColors.background)
    val panel: Color = color(AppColors.cardBackground)
    val textPrimary: Color = color(AppColors.textPrimary)
    val textMuted: Color = color(AppColors.textMuted)
}
