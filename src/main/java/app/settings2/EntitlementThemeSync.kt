/*
 * Loads themes, the user's tier and languages from the repository and writes them into the
 * settings UI state; a failed fetch leaves the current state untouched. syncThemes keeps only
 * remote theme keys that match a known AppTheme and publishes them. If the current selection is no
 * longer offered, it moves the selection to the first offered theme. It always finishes by running
 * syncTier.
 */
package app.settings2

import com.alsario.tvv3.domain.model.AppTheme
import com.alsario.tvv3.alsario.AlsaRioTierEntitlementsDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class EntitlementThemeSync(private val viewModel: SettingsViewModel2) {
    suspend fun syncThemes() {
        val repository = viewModel.repository
        val uiState = viewModel.uiState
        val remoteThemes = runCatching { repository.getThemes() }.getOrDefault(emptyList())
        val mapped = remoteThemes.mapNotNull { theme ->
            val key = theme.key.trim().uppercase().replace('-', '_').replace(' ', '_')
            AppTheme.entries.firstOrNull { entry -> entry.name == key }
        }.distinct()
        // An empty result, whether from a failed fetch or from no matches, keeps the previous
        // theme list and selection.
        if (mapped.isNotEmpty()) {
            setAvailableThemes(uiState, mapped)
            updateSelection(uiState, mapped)
        }
        syncTier()
    }

    suspend fun syncTier() {
        val entitlements: AlsaRioTierEntitlementsDto? =
            runCatching { viewModel.repository.getTierEntitlements() }.getOrNull()
        entitlements?.let { value ->
            viewModel.uiState.update { state -> state.copy(userTier = value.tier) }
        }
    }

    suspend fun syncLanguages() {
        val languages = runCatching { viewModel.repository.getLanguages() }.getOrDefault(emptyList())
        if (languages.isNotEmpty()) {
            viewModel.uiState.update { state -> state.copy(remoteLanguages = languages.map { it.code }) }
        }
    }

    private fun setAvailableThemes(uiState: MutableStateFlow<ThemeSettingsUiState>, available: List<AppTheme>) {
        uiState.update { state -> state.copy(availableThemes = available) }
    }

    private fun updateSelection(uiState: MutableStateFlow<ThemeSettingsUiState>, available: List<AppTheme>) {
        if (uiState.value.selectedTheme !in available) {
            viewModel.setTheme(available.first())
        }
    }
}
