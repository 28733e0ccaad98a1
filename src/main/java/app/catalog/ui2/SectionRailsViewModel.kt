/*
 * Keeps the section screen's state in a mutable flow and exposes it read-only, so the screen
 * collects sectionFlow starting from the default loading state.
 */
package app.catalog.ui2

import androidx.lifecycle.ViewModel
import app.account.XuiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SectionRailsViewModel @Inject constructor(
    val repository: XuiRepository
) : ViewModel() {

    val _sectionStateFlow = MutableStateFlow(SectionRailsUiState())
    val sectionFlow: StateFlow<SectionRailsUiState> = _sectionStateFlow.asStateFlow()
}
