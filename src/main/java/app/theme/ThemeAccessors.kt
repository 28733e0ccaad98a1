/*
 * The theme look-ups the source-form v3 screens import from app.theme: strings resolved through
 * the remote overrides as ThemeKt.kt's helpers do, and the colours of ProvideAppTheme's
 * ThemeColors (LocalAppColors).
 */
package app.theme

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The resource string [id], or its override by resource entry name; with [args], formatted with
 * them (getFormattedString), without, checked against the resource's placeholders
 * (getFormattedQuantityString).
 */
@Composable
@ReadOnlyComposable
fun localizedString(@StringRes id: Int, vararg args: Any?): String =
    if (args.isEmpty()) getFormattedQuantityString(id) else getFormattedString(id, *args)

/** The ThemeColors that ProvideAppTheme provides, under the name the screens read it by. */
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> get() = LocalAppColors

@Composable
@ReadOnlyComposable
fun accentColor(): Color = LocalAppColors.current.accent

@Composable
@ReadOnlyComposable
fun backgroundColor(): Color = LocalAppColors.current.background

@Composable
@ReadOnlyComposable
fun surfaceColor(): Color = LocalAppColors.current.surface

/** The lighter surface tone a focused item sits on. */
@Composable
@ReadOnlyComposable
fun surfaceFocusedColor(): Color = LocalAppColors.current.surfaceVariant

/**
 * Plain string look-ups for the compiled-form screens, which hold the composer: the resource
 * string or its override by resource entry name (ThemeKt.getFormattedQuantityString).
 */
object AppStrings {
    @JvmStatic fun get(@StringRes id: Int, composer: androidx.compose.runtime.Composer): String =
        ThemeKt.getFormattedQuantityString(id, composer)

    @JvmStatic fun text(@StringRes id: Int, composer: androidx.compose.runtime.Composer): String =
        get(id, composer)

    @JvmStatic fun stringResource(@StringRes id: Int, composer: androidx.compose.runtime.Composer): String =
        get(id, composer)
}

typealias ResourceStrings = AppStrings

/** The same colours as ThemeColors2 (focus ring, white, onSecondary …), read by the overlay icons. */
typealias OverlayIconRow = ThemeColors2

/** The compiled-form call with the composer: the resource string or its override. */
fun getFormattedQuantityString(@StringRes id: Int, composer: androidx.compose.runtime.Composer): String =
    ThemeKt.getFormattedQuantityString(id, composer)

/** The "LIVE" badge's background and text. */
@Composable
@ReadOnlyComposable
fun liveColor(): Color = LocalAppColors.current.error

@Composable
@ReadOnlyComposable
fun onLiveColor(): Color = LocalAppColors.current.onPrimary

/** The accent set ProvideAppTheme provides next to the colour scheme. */
val LocalExtendedColors: ProvidableCompositionLocal<AlsaRioExtendedColors> get() = LocalAppAccents

/** The compiled-form call with the composer: the resource string formatted with [args], or its override. */
fun getFormattedString(@StringRes id: Int, args: Array<out Any?>, composer: androidx.compose.runtime.Composer): String =
    ThemeKt.formatString(id, arrayOf(*args), composer)

// The fixed text, border and panel colours the source-form screens read by name (AppColors'
// values and ThemeColors' shared constants).
val DefaultTextColor: Color = Color(0xFFB3B3B3)
val HighlightTextColor: Color = Color(0xFFFFFFFF)
val SecondaryTextColor: Color = Color(AppColors.textSecondary.toULong())
val TextSecondary: Color = Color(AppColors.textSecondary.toULong())
val ErrorColor: Color = Color(AppColors.error.toULong())
val BorderColor: Color = Color(AppColors.border.toULong())
val PanelTextPrimary: Color = Color(AppColors.textPrimary.toULong())
val PanelTextSecondary: Color = Color(AppColors.textSecondary.toULong())

@Composable
@ReadOnlyComposable
fun selectionIndicatorColor(): Color = LocalAppColors.current.accent

@Composable
@ReadOnlyComposable
fun cardBackground(): Color = LocalAppColors.current.backgroundCard

@Composable
@ReadOnlyComposable
fun focusedBorderColor(): Color = Color(AppColors.focusBorder.toULong())

@Composable
@ReadOnlyComposable
fun panelRowBackground(): Color = LocalAppColors.current.backgroundElevated

/** The resource string [id] or its override (localizedString without arguments). */
@Composable
@ReadOnlyComposable
fun appStringResource(@StringRes id: Int): String = localizedString(id)

/** Compiled-form calls with the composer: the string, or the string formatted with [args]. */
fun getString(@StringRes id: Int, composer: androidx.compose.runtime.Composer): String =
    ThemeKt.getFormattedQuantityString(id, composer)

fun localizedFormattedString(@StringRes id: Int, args: Array<out Any?>, composer: androidx.compose.runtime.Composer): String =
    ThemeKt.formatString(id, arrayOf(*args), composer)
