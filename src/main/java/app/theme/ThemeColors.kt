/*
 * Defines the color types used for theming. ThemeColors merges one ThemeColorPalette with fixed
 * colors that are the same in every theme. ProvideAppTheme builds a ThemeColors from the palette
 * chosen for the current theme and derives both the Material color scheme and a
 * AlsaRioExtendedColors from it.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app-level palette: the per-theme values of [ThemeColorPalette] plus the colors shared by
 * every theme.
 */
class ThemeColors(palette: ThemeColorPalette) {
    @get:JvmName("getBackground") val background: Color = palette.background
    val backgroundElevated: Color = palette.backgroundElevated
    val backgroundCard: Color = palette.backgroundCard
    /**
     * Only background, accent and text fields come from the palette; surface, surfaceVariant,
     * primary, the on-colors, textMuted, highlight and error are constants shared by every theme.
     */
    @get:JvmName("getSurface") val surface: Color = Color(0xFF1E1E1E)
    @get:JvmName("getSurfaceVariant") val surfaceVariant: Color = Color(0xFF2D2D2D)
    val primary: Color = Color(0xFF9E9E9E)
    val onPrimary: Color = Color(0xFFFFFFFF)
    val accent: Color = palette.accent
    val accentDark: Color = palette.accentDark
    val accentLight: Color = palette.accentLight
    val accentContainer: Color = palette.accentContainer
    val onBackground: Color = Color(0xFFFFFFFF)
    val onSurfaceVariant: Color = Color(0xFFB3B3B3)
    val textMuted: Color = Color(0xFF808080)
    /**
     * The text colors default in ThemeColorPalette, so every palette that omits them gets the same
     * pair.
     */
    @get:JvmName("getTextPrimary") val textPrimary: Color = palette.textPrimary
    @get:JvmName("getTextSecondary") val textSecondary: Color = palette.textSecondary
    val highlight: Color = Color(0xFFFFD700)
    val error: Color = Color(0xFFCF6679)
    /** The focus ring of selected and focused tiles (ThemeColors2.focusRingColor), the same in every theme. */
    val focusRing: Color = Color(0xFFB3B3B3)
    /**
     * The palette's accent tones in the scheme's secondary and tertiary slots (secondary and
     * onSecondary as ProvideAppTheme puts them into the Material scheme).
     */
    @get:JvmName("getSecondary") val secondary: Color = accent
    @get:JvmName("getOnSecondary") val onSecondary: Color = accentLight
    @get:JvmName("getTertiary") val tertiary: Color = accentDark
    @get:JvmName("getOnTertiary") val onTertiary: Color = accentContainer

    /**
     * The packed colours the compiled-form editor screens read by name: the shared text tones and
     * the content on a focused item, and, with the composer, the current theme's accent, the
     * surfaces (plain and focused) and the outline.
     */
    companion object {
        @JvmField val TextPrimary: Long = AppColors.textPrimary
        @JvmField val TextSecondary: Long = AppColors.textSecondary
        @JvmField val OnFocused: Long = AppColors.background
        @JvmStatic fun accent(composer: androidx.compose.runtime.Composer): Long = ThemeKt.colors(composer).accent.value.toLong()
        @JvmStatic fun surface(composer: androidx.compose.runtime.Composer): Long = ThemeKt.colors(composer).surface.value.toLong()
        @JvmStatic fun focusedSurface(composer: androidx.compose.runtime.Composer): Long =
            ThemeKt.colors(composer).surfaceVariant.value.toLong()
        @JvmStatic fun border(composer: androidx.compose.runtime.Composer): Long = AppColors.border
        /** The packed muted text tone (a device's last-active line) and the secondary text tone, as compiled-form rows read them. */
        val muted: Long get() = AppColors.textMuted
        val secondary: Long get() = AppColors.textSecondary
        /** The shared primary text tone as a colour, as the source-form detail hero reads it. */
        val textPrimary: Color get() = Color(AppColors.textPrimary.toULong())
    }
}

/** The app accent set provided next to the Material color scheme. */
data class AlsaRioExtendedColors(
    val secondary: Color,
    val tertiary: Color,
    val error: Color,
    val errorContainer: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val highlight: Color,
)

/** The per-theme values consumed by [ThemeColors]. */
data class ThemeColorPalette(
    val accent: Color,
    val accentDark: Color,
    val accentLight: Color,
    val accentContainer: Color,
    val textPrimary: Color = Color(0xFFE8E8E8),
    val textSecondary: Color = Color(0xFF787878),
    val background: Color,
    val backgroundElevated: Color,
    val backgroundCard: Color,
)
