/*
 * The v3 program's fixed colours in the packed form the compiled-form screens pass around (a Compose
 * Color's value as a Long). The values follow ThemeColors' shared constants and the default accent;
 * the functions that take the composer give the same colour for the current composition.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import b1.u_2

object AppColors {
    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    val accent = packed(0xFF1E88E5)
    val background = packed(0xFF0D0D0F)
    val cardBackground = packed(0xFF1A1A1E)
    val cardSurface = packed(0xFF1E1E1E)
    val border = packed(0xFF2D2D2D)
    val outline = packed(0xFF3A3A3A)
    val primary = packed(0xFF9E9E9E)
    val textPrimary = packed(0xFFE8E8E8)
    val textSecondary = packed(0xFF787878)
    val textMuted = packed(0xFF808080)
    val textTertiary = packed(0xFF5A5A5A)
    val content = textPrimary
    val contentColor = textPrimary
    val contentOnAccent = packed(0xFFFFFFFF)
    val progressColor = accent
    val focusBorder = packed(0xFFFFFFFF)
    val success = packed(0xFF4CAF50)
    val error = packed(0xFFCF6679)

    @JvmStatic fun background(composer: u_2): Long = background
    fun surface(composer: u_2): Long = cardSurface
    fun primary(composer: u_2): Long = primary
    fun onAccent(composer: u_2): Long = contentOnAccent
    fun iconTint(composer: u_2): Long = textPrimary
    fun selectedText(composer: u_2): Long = contentOnAccent
    fun focusBorder(composer: u_2): Long = focusBorder
    fun focusedContainer(composer: u_2): Long = textPrimary
    fun focusedSurface(composer: u_2): Long = border
    fun focusedBackground(composer: u_2): Long = border
    fun buttonContainer(composer: u_2): Long = border
    fun dialogButtonContainer(composer: u_2): Long = border
    fun emptyDotColor(composer: u_2): Long = border

    // The source-form sidebar (app/di2/SidebarKt.kt, SidebarContent.kt) reads the same palette as
    // Compose colours.
    private fun color(packed: Long): Color = Color(packed.toULong())
    fun screenBackground(): Color = color(background)
    fun chipGradientStart(): Color = color(cardBackground)
    fun chipGradientEnd(): Color = color(cardSurface)
    val chipBorder: Color get() = color(border)
    fun focusedBackground(): Color = color(border)
    fun accent(): Color = color(accent)
    fun focusedBorder(): Color = color(focusBorder)
    fun selectedIcon(): Color = color(accent)
    val contentActive: Color get() = color(textPrimary)
    val contentInactive: Color get() = color(textSecondary)
    val iconInactive: Color get() = color(textMuted)
    val badge: Color get() = color(accent)
    val sidebarGradientTop: Color get() = color(background)
    val sidebarGradientBottom: Color get() = color(cardBackground)
    val sidebarBorder: Color get() = color(border)
    val itemFocusedBackground: Color get() = color(border)
    val itemFocusedBorder: Color get() = color(focusBorder)
    val badgeColor: Color get() = color(accent)

    // The source-form player panels (app/player2/SourcesScreenKt.kt) read them too; the colours of
    // a selected row and of a side panel are chosen (no code names them): the focused surface and
    // the card background.
    fun focusBorder(): Color = color(focusBorder)
    fun selectedBackground(): Color = color(border)
    fun panelBackground(): Color = color(cardBackground)
    fun background(): Color = color(background)

    // The source-form catalog rows (app/home/CatalogRowComposables.kt) read them too.
    @Composable fun cardContainer(): Color = color(cardBackground)
    @Composable fun focusOutline(): Color = color(focusBorder)
    val TextPrimary: Color get() = color(textPrimary)
    val TextSecondary: Color get() = color(textSecondary)
    val IconTint: Color get() = color(textPrimary)
}
