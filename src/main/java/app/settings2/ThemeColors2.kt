/*
 * app.theme.ThemeColors2's fixed colours as Compose colours, under the name the settings cards of
 * this package read them by (NetworkTestCard, StremDialogContent): the same packed values.
 */
package app.settings2

import androidx.compose.ui.graphics.Color

object ThemeColors2 {
    val textPrimary: Color = packed(app.theme.ThemeColors2.textPrimary)
    val textSecondary: Color = packed(app.theme.ThemeColors2.textSecondary)
    val accent: Color = packed(app.theme.ThemeColors2.accent)
    val error: Color = packed(app.theme.ThemeColors2.error)
    /** The outline of a card: the unchecked track's tone. */
    val outline: Color = packed(app.theme.ThemeColors2.uncheckedTrack)
    /** A card's surface: the elevated background. */
    val surface: Color = packed(app.theme.ThemeColors2.selectedCardColor)

    private fun packed(value: Long) = Color(value.toULong())
}
