/*
 * Colour and string look-ups of the v3 theme that the source-form composables import from
 * `theme`. ProvideAppTheme (app/theme/ThemeKt.kt) puts the palette's accent into the colour
 * scheme's secondary slot and its background into the background slot, so these read them there.
 */
package theme

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme

@Composable
@ReadOnlyComposable
fun accentColor(): Color = MaterialTheme.colorScheme.secondary

@Composable
@ReadOnlyComposable
fun backgroundColor(): Color = MaterialTheme.colorScheme.background

@Composable
@ReadOnlyComposable
fun localizedString(@StringRes id: Int): String = stringResource(id)

/** The resource string [id] formatted with [args], or its override formatted with them. */
@Composable
@ReadOnlyComposable
fun localizedString(@StringRes id: Int, args: Array<out Any?>): String =
    app.theme.getFormattedString(id, *args)

@Composable
@ReadOnlyComposable
fun focusBorderColor(): Color = Color(app.theme.AppColors.focusBorder.toULong())
