package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The IPTV program's fixed palette: a dark GitHub-like scheme (background #0D1117, surfaces
 * #161B22, borders #30363D) with a soft blue accent (#58A6FF). The light/dark entries feed the
 * Material schemes in AppTheme.kt; the others are read directly by screens. The few that compiled-form Java
 * lambdas read have static getters named after the colour (AppColors.accentColor() gives the packed
 * colour as a long). Capitalised twins of
 * lower-case names get getters named after themselves so the two do not clash on the JVM.
 */
object AppColors {
    // Material scheme inputs
    val primary = Color(0xFF58A6FF)
    val onPrimary = Color(0xFF0D1117)
    val secondary = Color(0xFF8B949E)
    val onSecondary = Color(0xFF0D1117)
    val primaryContainerLight = Color(0xFFDDEBFF)
    val primaryContainerDark = Color(0xFF1B2A3A)
    val secondaryContainerLight = Color(0xFFE5E7EB)
    val secondaryContainerDark = Color(0xFF263244)
    val lightBackground = Color(0xFFF0F6FC)
    val lightSurface = Color(0xFFFFFFFF)
    val lightSurfaceVariant = Color(0xFFCBD5E1)
    val darkBackground = Color(0xFF0D1117)
    val darkSurface = Color(0xFF161B22)
    val darkSurfaceVariant = Color(0xFF30363D)
    val error = Color(0xFFEA4335)

    // Accent
    val accent = Color(0xFF58A6FF)
    @get:JvmName("Accent") val Accent = accent
    @get:JvmStatic @get:JvmName("accentColor") val accentColor = accent
    @get:JvmStatic @get:JvmName("accentTint") val accentTint = accent
    val accentAlt = Color(0xFF3B82F6)
    @get:JvmName("Primary") val Primary = accent
    val highlight = Color(0xFFFFD700)
    val focusBorder = Color(0xFFF0F6FC)
    val focusGlow = Color(0x6658A6FF)
    val activeBorder = accent
    val LogoutAccent = Color(0xFFEA4335)
    val LiveIndicator = Color(0xFFEA4335)

    // Backgrounds and containers
    val background = darkBackground
    @get:JvmName("Background") val Background = darkBackground
    val cardBackground = darkSurface
    @get:JvmName("CardBackground") val CardBackground = darkSurface
    val deviceItemBackground = darkSurface
    val avatarBackground = Color(0xFF263244)
    val BadgeBackground = Color(0xFF263244)
    val componentBackground = Color(0xFF161B22)
    val componentBackgroundFocused = Color(0xFF263244)
    val container = Color(0xFF30363D)
    val selectedContainer = Color(0xFFF0F6FC)
    val outlinedContainer = Color.Transparent
    val outlinedSelectedContainer = Color(0xFF30363D)
    val disabledContainer = Color(0xFF21262D)

    // Text and icons
    val textPrimary = Color(0xFFF0F6FC)
    @get:JvmName("TextPrimary") val TextPrimary = textPrimary
    val TitleText = textPrimary
    val content = textPrimary
    val outlinedContent = Color(0xFFCBD5E1)
    val textSecondary = Color(0xFF8B949E)
    @get:JvmName("TextSecondary") val TextSecondary = textSecondary
    val secondaryText = textSecondary
    @get:JvmName("SecondaryText") val SecondaryText = textSecondary
    val textMuted = Color(0xFF6E7681)
    @get:JvmName("TextMuted") val TextMuted = textMuted
    val textGray = Color(0xFF9CA3AF)
    val label = Color(0xFF94A3B8)
    val muted = textMuted
    @get:JvmStatic @get:JvmName("mutedColor") val mutedColor = textSecondary
    val unselected = textSecondary
    val disabledContent = Color(0xFF6E7681)
    val disabledText = disabledContent
    @get:JvmStatic @get:JvmName("iconTint") val iconTint = textPrimary
    val iconSecondary = textSecondary
    @get:JvmStatic @get:JvmName("tintColor") val tintColor = textPrimary

    // Borders and status
    val borderColor = Color(0xFF30363D)
    val borderLight = Color(0xFF484F58)
    val defaultBorder = borderColor
    val activeStatus = Color(0xFF4CAF50)
    val StatusActive = activeStatus
    val inactiveStatus = Color(0xFF8B949E)
    val StatusInactive = inactiveStatus
}
