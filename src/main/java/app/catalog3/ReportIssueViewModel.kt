/*
 * Exposes the report screen's state as a read-only flow, starting from the default
 * ReportIssueUiState.
 */
package app.catalog3

import androidx.lifecycle.ViewModel
import app.account.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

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

    /** The report sender (the content repository) and the writable state, as the send task reads them. */
    val reportService: ContentRepository get() = repository
    internal val uiState get() = _state
}
