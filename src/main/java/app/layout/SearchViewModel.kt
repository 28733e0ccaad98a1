/*
 * The search screen's view model as the graph builds it: it holds the addon manifest builder, the
 * catalog repository, the layout, search-history and library preferences, watch progress, the
 * account and the Xtream client, and the ids of downloaded items, which a collector of the download
 * store writes. Its other readers are written against forms of it that do not agree with each
 * other or with these dependencies (three event methods, two state classes), and none of them is
 * built yet, so it carries no more than this.
 */
package app.layout

import android.content.Context
import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import app.account.AddonManifestBuilder
import app.account.XtreamClient
import app.catalog.CatalogRepository
import app.library2.WatchProgressRepository
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.data.local.SearchHistoryStore
import kotlinx.coroutines.flow.MutableStateFlow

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
}
