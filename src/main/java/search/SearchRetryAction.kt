/*
 * The search error view's retry (kind 1): submits the profile's most recent search again, the
 * query the search view model recorded last.
 */
package search

import androidx.lifecycle.viewModelScope
import app.layout.SearchSubmitted
import app.layout.SearchViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import p4.get

class SearchRetryAction(@JvmField val viewModel: SearchViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val history = viewModel.searchHistory
            val prefs = history.openHistoryStorage().data.first()
            val query = history.parseRecentSearches(prefs[history.recentSearchesKey]).firstOrNull()
            if (query != null) viewModel.onEvent(SearchSubmitted(query))
        }
    }
}
