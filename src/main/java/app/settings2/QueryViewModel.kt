/*
 * Holds one text query and whether it is being run. DispatchLambda kind 5 drops a query while
 * filter.isBusy is set and otherwise hands it to ContinuationTask kind 13, which runs it.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The query last run and whether a run is in progress. */
data class QueryFilter(val query: String = "", val isBusy: Boolean = false)

class QueryViewModel : ViewModel() {
    private val _filter = MutableStateFlow(QueryFilter())
    val filter: StateFlow<QueryFilter> = _filter.asStateFlow()

    /** Marks the view model busy while [query] is applied, then clears the flag. */
    suspend fun runQuery(query: String) {
        _filter.update { it.copy(isBusy = true) }
        try {
            _filter.update { it.copy(query = query.trim()) }
        } finally {
            _filter.update { it.copy(isBusy = false) }
        }
    }
}
