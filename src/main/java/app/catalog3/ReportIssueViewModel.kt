/*
 * Exposes the report screen's state as a read-only flow, starting from the default
 * ReportIssueUiState, and loads the categories a report offers.
 */
package app.catalog3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ContentRepository
import app.account.HomeSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReportIssueViewModel(
    private val repository: ContentRepository,
) : ViewModel() {
    /**
     * Only this class writes the mutable flow; callers see it through state.
     */
    private val _state = MutableStateFlow(ReportIssueUiState())
    /**
     * asStateFlow gives a read-only view, so collectors cannot write to it.
     */
    val state: StateFlow<ReportIssueUiState> = _state.asStateFlow()

    /**
     * Starts a report on content of [section]: the state is reset and then holds the section's
     * categories (the backend's, or the built-in ones when it answers none).
     */
    fun loadCategories(section: HomeSection) {
        _state.value = ReportIssueUiState()
        viewModelScope.launch {
            val categories = repository.loadSections(section)
            _state.update { it.copy(categories = categories) }
        }
    }

    /** The report sender (the content repository) and the writable state, as the send task reads them. */
    val reportService: ContentRepository get() = repository
    internal val uiState get() = _state
}
