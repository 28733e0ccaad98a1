/*
 * Holds one ThemeColorPalette per AppTheme, plus a lookup that ProvideAppTheme calls on each
 * composition. Every palette is built once, the first time the object is accessed, and then
 * shared, so paletteFor returns the same instance every time for a given theme. A palette sets
 * only the accent and background roles, and the white palette also sets its text roles; everything
 * else comes from the constants in ThemeColors.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import com.alsario.tvv3.domain.model.AppTheme

/** Per-theme palettes. */
internal object ThemePalettes {
    /**
     * Each colored palette pairs a mid-tone accent with a darker and a lighter variant and a dark
     * container tinted toward the accent. Its background stack is near-black and gets lighter from
     * background to backgroundElevated to backgroundCard.
     */
    val crimsonPalette = ThemeColorPalette(
        accent = Color(0xFFE53935),
        accentDark = Color(0xFFC62828),
        accentLight = Color(0xFFFF5252),
        accentContainer = Color(0xFF3D1A1A),
        background = Color(0xFF0D0D0D),
        backgroundElevated = Color(0xFF1A1A1A),
        backgroundCard = Color(0xFF241A1A),
    )
    /**
     * Ocean and violet share the same background and backgroundElevated values; only the card tint
     * differs between them.
     */
    val oceanPalette = ThemeColorPalette(
        accent = Color(0xFF1E88E5),
        accentDark = Color(0xFF1565C0),
        accentLight = Color(0xFF42A5F5),
        accentContainer = Color(0xFF1A2D3D),
        background = Color(0xFF0D0D0F),
        backgroundElevated = Color(0xFF1A1A1E),
        backgroundCard = Color(0xFF1A1F24),
    )
    /**
     * Sky and cyan use backgrounds tinted toward their accent rather than the neutral values
     * shared by the other palettes.
     */
    val sky4Palette = ThemeColorPalette(
        accent = Color(0xFF41627E),
        accentDark = Color(0xFF334F67),
        accentLight = Color(0xFF6F9ABF),
        accentContainer = Color(0xFF1B2C3A),
        background = Color(0xFF0B0F13),
        backgroundElevated = Color(0xFF131B23),
        backgroundCard = Color(0xFF182532),
    )
    val cyan4Palette = ThemeColorPalette(
        accent = Color(0xFF307D7E),
        accentDark = Color(0xFF276667),
        accentLight = Color(0xFF5CB8B9),
        accentContainer = Color(0xFF143536),
        background = Color(0xFF0A1111),
        backgroundElevated = Color(0xFF101D1E),
        backgroundCard = Color(0xFF142829),
    )
    val violetPalette = ThemeColorPalette(
        accent = Color(0xFF8E24AA),
        accentDark = Color(0xFF6A1B9A),
        accentLight = Color(0xFFAB47BC),
        accentContainer = Color(0xFF2D1A3D),
        background = Color(0xFF0D0D0F),
        backgroundElevated = Color(0xFF1A1A1E),
        backgroundCard = Color(0xFF1F1A24),
    )
    /**
     * Emerald uses the same neutral background and backgroundElevated as crimson and white; only
     * the card tint and the accents differ.
     */
    val emeraldPalette = ThemeColorPalette(
        accent = Color(0xFF43A047),
        accentDark = Color(0xFF2E7D32),
        accentLight = Color(0xFF66BB6A),
        accentContainer = Color(0xFF1A3D1E),
        background = Color(0xFF0D0D0D),
        backgroundElevated = Color(0xFF1A1A1A),
        backgroundCard = Color(0xFF1A241A),
    )
    val amberPalette = ThemeColorPalette(
        accent = Color(0xFFFB8C00),
        accentDark = Color(0xFFEF6C00),
        accentLight = Color(0xFFFFA726),
        accentContainer = Color(0xFF3D2D1A),
        background = Color(0xFF0F0D0D),
        backgroundElevated = Color(0xFF1E1A1A),
        backgroundCard = Color(0xFF24201A),
    )
    /**
     * Here accent and accentDark are near-white while accentLight and accentContainer are
     * near-black, so the light/dark roles are the reverse of the colored palettes. This is also
     * the only palette that overrides the default text colors.
     */
    val whitePalette = ThemeColorPalette(
        accent = Color(0xFFF5F5F5),
        accentDark = Color(0xFFE0E0E0),
        accentLight = Color(0xFF111111),
        accentContainer = Color(0xFF111111),
        textPrimary = Color(0xFFFFFFFF),
        textSecondary = Color.LightGray,
        background = Color(0xFF0D0D0D),
        backgroundElevated = Color(0xFF1A1A1A),
        backgroundCard = Color(0xFF222222),
    )

    /** Maps a selected [AppTheme] to its palette. */
    fun paletteFor(theme: AppTheme): ThemeColorPalette = when (theme) {
        // With no else branch, this when expression must cover every AppTheme value, so a newly
        // added value won't compile until it is given a palette here.
        AppTheme.CRIMSON -> crimsonPalette
        AppTheme.OCEAN -> oceanPalette
        AppTheme.SKY_BLUE4 -> sky4Palette
        AppTheme.CYAN4 -> cyan4Palette
        AppTheme.VIOLET -> violetPalette
        AppTheme.EMERALD -> emeraldPalette
        AppTheme.AMBER -> amberPalette
        AppTheme.WHITE -> whitePalette
    }
}
