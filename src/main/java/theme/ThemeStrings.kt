/*
 * The string and colour look-ups the compiled-form v3 screens import from `theme`, taking the
 * composer they hold: strings go through the remote overrides (app.theme.ThemeKt), colours are
 * the app's fixed colours (app.theme.AppColors).
 */
package theme

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The app's string look-ups (the same object as app.theme.AppStrings). */
typealias AppStrings = app.theme.AppStrings

/** The app's fixed colours (the same object as app.theme.AppColors). */
typealias AppColors = app.theme.AppColors

/** The resource string [id] or its override by resource entry name. */
fun getFormattedQuantityString(@StringRes id: Int, composer: Composer): String =
    app.theme.ThemeKt.getFormattedQuantityString(id, composer)

fun localizedString(@StringRes id: Int, composer: Composer): String =
    app.theme.ThemeKt.getFormattedQuantityString(id, composer)

val TextPrimary: Color = Color(app.theme.AppColors.textPrimary.toULong())

val TextSecondary: Color = Color(app.theme.AppColors.textSecondary.toULong())

/** The focus border colour (packed) for the compiled-form screens. */
fun focusBorderColor(composer: Composer): Long = app.theme.AppColors.focusBorder

/** The theme's accent (packed) for the compiled-form screens. */
fun accentColor(composer: Composer): Long = app.theme.ThemeKt.colors(composer).accent.value.toLong()

/** The accent set ProvideAppTheme provides next to the colour scheme. */
val LocalExtendedColors get() = app.theme.LocalAppAccents

/** The placeholder behind a card's image while it loads: the card background. */
@Composable
@ReadOnlyComposable
fun cardPlaceholderColor(): Color = Color(app.theme.AppColors.cardBackground.toULong())

/** Editor buttons: container and content, focused and not, and the content of a destructive one. */
@Composable
@ReadOnlyComposable
fun buttonContainerColor(): Color = Color(app.theme.AppColors.border.toULong())

@Composable
@ReadOnlyComposable
fun focusedButtonContainerColor(): Color = Color(app.theme.AppColors.textPrimary.toULong())

val ButtonContent: Color = TextPrimary

val FocusedButtonContent: Color = Color(app.theme.AppColors.background.toULong())

val DangerContent: Color = Color(app.theme.AppColors.error.toULong())

/** Surfaces of the library screen's chips and cards, and their outline and muted text. */
@Composable
@ReadOnlyComposable
fun surfaceColor(): Color = app.theme.LocalAppColors.current.surface

@Composable
@ReadOnlyComposable
fun focusedSurfaceColor(): Color = app.theme.LocalAppColors.current.surfaceVariant

val OutlineColor: Color = Color(app.theme.AppColors.outline.toULong())

val MutedTextColor: Color = Color(app.theme.AppColors.textMuted.toULong())

/** The resource string [id] formatted with [args], or its override, for the composer's callers. */
fun formattedString(@StringRes id: Int, args: Array<out Any?>, composer: Composer): String =
    app.theme.ThemeKt.formatString(id, arrayOf(*args), composer)

@Composable
@ReadOnlyComposable
fun cardBackground(): Color = app.theme.LocalAppColors.current.backgroundCard

@Composable
@ReadOnlyComposable
fun cardContainerColor(): Color = app.theme.LocalAppColors.current.backgroundCard

/** Content on the accent colour. */
val OnAccent: Color = Color(app.theme.AppColors.contentOnAccent.toULong())

/** Icon buttons (packed) for the compiled-form screens: the surface, with primary text on it. */
fun containerColor(composer: Composer): Long = app.theme.ThemeKt.colors(composer).surface.value.toLong()

fun contentColor(composer: Composer): Long = app.theme.ThemeKt.colors(composer).textPrimary.value.toLong()

/** A focused field's colour and the text colour (packed) for the compiled-form screens. */
val FocusColor: Long = app.theme.AppColors.accent

val TextColor: Long = app.theme.AppColors.textPrimary

/** The two text tones of the library header, as Compose colours. */
object ThemeColors {
    val textPrimary: Color = TextPrimary
    val textSecondary: Color = TextSecondary
}
