/*
 * The theme colours the source-form notifications and kids screens read by name: the current v3 theme's
 * colours (app.theme.ThemeColors, provided by ProvideAppTheme as LocalAppColors) and, where the
 * theme holds no such tone, the app's fixed colours (app.theme.AppColors, through AppColorValues).
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppColorValues
import app.theme.LocalAppColors

object ThemeColors {
    val background: Color
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.background
    val surface: Color
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.surface
    /** The lighter surface tone a focused item sits on. */
    val surfaceFocused: Color
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.surfaceVariant
    val accent: Color
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.accent
    val focusBorder: Color
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.focusRing
    val border: Color
        @Composable @ReadOnlyComposable get() = AppColorValues.border
    /** The icon of an unread notification: the theme's accent. */
    val unreadIcon: Color
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.accent
    val textPrimary: Color
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.textPrimary
    val textSecondary: Color
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.textSecondary
    val textTertiary: Color
        @Composable @ReadOnlyComposable get() = Color(app.theme.AppColors.textTertiary.toULong())
    val outline: Color
        @Composable @ReadOnlyComposable get() = AppColorValues.outline
    val outlineVariant: Color
        @Composable @ReadOnlyComposable get() = AppColorValues.outlineVariant
    /** A focused item's container and the content on it (as AppColors.focusedContainer and ThemeColors.OnFocused). */
    val focusedContainer: Color
        @Composable @ReadOnlyComposable get() = AppColorValues.focusedContainer
    val onFocusedContainer: Color
        @Composable @ReadOnlyComposable get() = AppColorValues.onFocusedContainer
}
