/*
 * Immutable snapshot of the theme settings screen: the chosen and selectable themes and fonts,
 * plus tier and language data.
 */
package app.settings2

import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme

data class ThemeSettingsUiState(
    val selectedTheme: AppTheme,
    val availableThemes: List<com.alsario.tvv3.domain.model.AppTheme>,
    val selectedFont: AppFont,
    val availableFonts: List<com.alsario.tvv3.domain.model.AppFont>,
    val themesAreServerManaged: Boolean,
    val userTier: String?,
    val remoteLanguages: List<String>
)
