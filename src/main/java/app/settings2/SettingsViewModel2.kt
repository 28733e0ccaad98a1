/*
 * The appearance settings view model: it holds the theme screen's state (the chosen and offered
 * themes and fonts, tier and languages), which EntitlementThemeSync, started at init, fills from the backend, with
 * the chosen theme and font read from the active profile's appearance settings (what the app's
 * theme reads); setTheme selects a theme, saves it there and sends it to the backend for the
 * active profile, and setFont saves a font there. A failed remote update is ignored: the local
 * choice stays.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AppRepository
import app.profile.ProfileManager
import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.data.local.AppearanceSettingsKeys
import com.alsario.tvv3.data.local.PreferencesStore
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shared.EditTask

class SettingsViewModel2(
    val themePreferences: PreferencesStore,
    val repository: AppRepository,
    val profiles: ProfileManager,
    val appearance: AppearanceSettingsKeys
) : ViewModel() {
    val uiState = MutableStateFlow(
        ThemeSettingsUiState(
            AppTheme.entries.first(), AppTheme.entries, AppFont.entries.first(), AppFont.entries, false, null, emptyList()
        )
    )

    init {
        viewModelScope.launch { appearance.appTheme.collect { theme -> uiState.update { it.copy(selectedTheme = theme) } } }
        viewModelScope.launch { appearance.appFont.collect { font -> uiState.update { it.copy(selectedFont = font) } } }
        viewModelScope.launch { EntitlementThemeSync(this@SettingsViewModel2).run { syncThemes(); syncLanguages() } }
    }

    fun setTheme(theme: AppTheme) {
        uiState.update { it.copy(selectedTheme = theme) }
        viewModelScope.launch {
            // Saved first where the app's theme is read (the active profile's appearance settings).
            appearance.dataStore.edit(EditTask(27, appearance, theme, null))
            // The lowercased enum name goes to the active profile, so CRIMSON is sent as "crimson".
            repository.setProfileTheme(profiles.activeProfileId.value, theme.name.lowercase())
        }
    }

    /** Selects and saves the font shown under [displayName] (AppFont.displayName); an unknown name changes nothing. */
    fun setFont(displayName: String) {
        val font = AppFont.entries.firstOrNull { it.displayName == displayName } ?: return
        uiState.update { it.copy(selectedFont = font) }
        viewModelScope.launch { appearance.dataStore.edit(EditTask(26, appearance, font, null)) }
    }

    /** Applies a settings action from the theme screen: SelectFont makes its font the chosen one. */
    fun dispatch(action: PlayerEventListener) {
        when (action) {
            is SelectFont -> uiState.update { it.copy(selectedFont = action.font) }
        }
    }
}
