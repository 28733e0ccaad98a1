/*
 * Keeps the section screen's state in a mutable flow and exposes it read-only, so the screen
 * collects sectionFlow starting from the default loading state.
 */
package app.catalog.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.XuiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SectionRailsViewModel @Inject constructor(
    val repository: XuiRepository
) : ViewModel() {

    val _sectionStateFlow = MutableStateFlow(SectionRailsUiState())
    val sectionFlow: StateFlow<SectionRailsUiState> = _sectionStateFlow.asStateFlow()

    private var loadJob: Job? = null

    /**
     * Loads the hero items and rails of [section] from the delivery API: the state shows the load in
     * progress, then the section's items, or the failure.
     */
    fun loadSection(section: String?) {
        _sectionStateFlow.value = SectionRailsUiState(section = section.orEmpty())
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            repository.fetchInfo(section).fold(
                onSuccess = { dto ->
                    _sectionStateFlow.value = SectionRailsUiState(section.orEmpty(), false, false, dto.hero, dto.rails)
                },
                onFailure = { _sectionStateFlow.value = SectionRailsUiState(section.orEmpty(), false, true) },
            )
        }
    }
}
