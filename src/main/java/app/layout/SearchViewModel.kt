/*
 * The search screen's view model as the graph builds it: it holds the addon manifest builder, the
 * catalog repository, the layout, search-history and library preferences, watch progress, the
 * account and the Xtream client, and the ids of downloaded items, which a collector of the download
 * store writes. Its other readers are written against forms of it that do not agree with each
 * other or with these dependencies (three event methods, two state classes), and none of them is
 * built yet, so it carries no more than this and the submitted-query event the search bar sends
 * (SwitchLambda kind 10), which records the query in the profile's recent searches.
 */
package app.layout

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.AddonManifestBuilder
import app.account.XtreamClient
import app.catalog.CatalogRepository
import app.library2.WatchProgressRepository
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.data.local.SearchHistoryStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import p4.get
import p4.set

class SearchViewModel(
    val addonRepository: AddonManifestBuilder,
    val repository: CatalogRepository,
    val layoutPreferences: LayoutPreferenceStore,
    val searchHistory: SearchHistoryStore,
    val watchProgress: WatchProgressRepository,
    val libraryPrefs: LibraryPrefsStore,
    val accountRepository: AccountRepository,
    val xtreamClient: XtreamClient,
    val context: Context
) : ViewModel() {
    val downloadedIds = MutableStateFlow<Set<String>>(emptySet())

    /** The search screen's events: a submitted query goes to the front of the profile's recent searches. */
    fun onEvent(event: Any) {
        when (event) {
            is SearchSubmitted -> viewModelScope.launch { recordRecentSearch(event.query) }
        }
    }

    // Puts the query first, drops older entries that differ only in case and keeps at most 8.
    private suspend fun recordRecentSearch(query: String) {
        searchHistory.openHistoryStorage().edit { prefs ->
            val history = searchHistory.parseRecentSearches(prefs[searchHistory.recentSearchesKey])
            val updated = (listOf(query) + history.filterNot { it.equals(query, ignoreCase = true) }).take(8)
            prefs[searchHistory.recentSearchesKey] = searchHistory.gson.toJson(updated)
        }
    }
}
