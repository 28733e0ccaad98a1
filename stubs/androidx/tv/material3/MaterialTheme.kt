// Stands in for androidx.tv.material3.MaterialTheme and darkColorScheme (not served); hands on to
// androidx.compose.material3.MaterialTheme, ColorScheme, Typography and darkColorScheme. The tv
// Typography is the stand-in ui.style.TextStyles (p5.b3_2 is one); its material3 Typography is what
// the theme applies.
package androidx.tv.material3

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = androidx.compose.material3.MaterialTheme.colorScheme,
    typography: Typography = androidx.compose.material3.MaterialTheme.typography,
    content: @Composable () -> Unit,
) = androidx.compose.material3.MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)

@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = androidx.compose.material3.MaterialTheme.colorScheme,
    typography: ui.style.TextStyles,
    content: @Composable () -> Unit,
) = androidx.compose.material3.MaterialTheme(colorScheme = colorScheme, typography = typography.typography, content = content)

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.colorScheme
    val typography: Typography
        @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.typography
}

private val DarkDefaults = androidx.compose.material3.darkColorScheme()

fun darkColorScheme(
    primary: Color = DarkDefaults.primary,
    onPrimary: Color = DarkDefaults.onPrimary,
    secondary: Color = DarkDefaults.secondary,
    onSecondary: Color = DarkDefaults.onSecondary,
    background: Color = DarkDefaults.background,
    onBackground: Color = DarkDefaults.onBackground,
    surface: Color = DarkDefaults.surface,
    onSurface: Color = DarkDefaults.onSurface,
    surfaceVariant: Color = DarkDefaults.surfaceVariant,
    onSurfaceVariant: Color = DarkDefaults.onSurfaceVariant,
    error: Color = DarkDefaults.error,
): ColorScheme = androidx.compose.material3.darkColorScheme(
    primary = primary, onPrimary = onPrimary, secondary = secondary, onSecondary = onSecondary,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
    surfaceVariant = surfaceVariant, onSurfaceVariant = onSurfaceVariant, error = error,
)
