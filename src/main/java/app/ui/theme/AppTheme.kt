@file:JvmName("AppTheme")

package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.ui.iptv.UiActionHandler as DeviceStyles

// ============================================================================
//  APP THEME — Color Palettes (Light / Dark)
// ============================================================================

// ============================================================================
// LIGHT COLOR SCHEME - Material Design 3 Light Theme
// ============================================================================

private val lightColorScheme: ColorScheme = lightColorScheme(
    // Primary colors - Accent colors for primary actions
    primary = AppColors.primary,
    onPrimary = AppColors.onPrimary,
    primaryContainer = AppColors.primaryContainerLight,
    onPrimaryContainer = AppColors.darkBackground,

    // Secondary colors - Supporting accent colors
    secondary = AppColors.secondary,
    onSecondary = AppColors.onSecondary,
    secondaryContainer = AppColors.secondaryContainerLight,
    onSecondaryContainer = AppColors.darkBackground,

    // Background colors - Main background surfaces
    background = AppColors.lightBackground,
    onBackground = AppColors.darkBackground,

    // Surface colors - Cards, dialogs, elevated components
    surface = AppColors.lightSurface,
    onSurface = AppColors.darkSurface,
    surfaceVariant = AppColors.lightSurfaceVariant,
    onSurfaceVariant = AppColors.darkSurfaceVariant,

    // Surface tints
    surfaceTint = AppColors.primary,

    // Error colors
    error = AppColors.error,
    onError = AppColors.onPrimary,
    errorContainer = AppColors.error,
    onErrorContainer = AppColors.onPrimary,

    // Outline colors - Borders, dividers
    outline = AppColors.darkSurfaceVariant,
    outlineVariant = AppColors.lightSurfaceVariant
)

// ============================================================================
// DARK COLOR SCHEME - Material Design 3 Dark Theme
// ============================================================================

private val darkColorScheme: ColorScheme = darkColorScheme(
    // Primary colors - Accent colors for primary actions
    primary = AppColors.primary,
    onPrimary = AppColors.onPrimary,
    primaryContainer = AppColors.primaryContainerDark,
    onPrimaryContainer = AppColors.onPrimary,

    // Secondary colors - Supporting accent colors
    secondary = AppColors.secondary,
    onSecondary = AppColors.onSecondary,
    secondaryContainer = AppColors.secondaryContainerDark,
    onSecondaryContainer = AppColors.onSecondary,

    // Background colors - Main background surfaces
    background = AppColors.darkBackground,
    onBackground = AppColors.lightBackground,

    // Surface colors - Cards, dialogs, elevated components
    surface = AppColors.darkSurface,
    onSurface = AppColors.lightSurface,
    surfaceVariant = AppColors.darkSurfaceVariant,
    onSurfaceVariant = AppColors.lightSurfaceVariant,

    // Surface tints
    surfaceTint = AppColors.primary,

    // Error colors
    error = AppColors.error,
    onError = AppColors.onPrimary,
    errorContainer = AppColors.error,
    onErrorContainer = AppColors.onPrimary,

    // Outline colors - Borders, dividers
    outline = AppColors.lightSurfaceVariant,
    outlineVariant = AppColors.darkSurfaceVariant
)

/**
 * This picks the light or dark palette, applies it with ThemeShapes typography, and runs
 * DeviceStyles against the current view.
 */
@Composable
fun IPTVTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit
) {
    // Pick the appropriate color scheme
    val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme

    // Access the current view
    val context = LocalView.current

    // Run the side effect on each recomposition outside edit mode
    if (!context.isInEditMode) {
        // SideEffect runs after every successful composition. The remember keyed on view and
        // scheme hands it the same DeviceStyles instance until either changes, so a theme switch
        // builds a new one. This is skipped in edit mode, where tools render the view for preview.
        SideEffect(remember(context, colorScheme) { DeviceStyles(17, context, colorScheme) }::invoke)
    }

    // Apply the Material Design theme
    MaterialTheme(
        colorScheme = colorScheme,
        typography = ThemeShapes.typography,
        content = content
    )
}
/**
 * TV screens always use the dark palette, whatever the system setting.
 */
@Composable
fun GoogleTVTheme(content: @Composable () -> Unit) {
    // This delegates so the TV theme stays identical to the dark IPTVTheme.
    return IPTVTheme(darkTheme = true, content)
}
