/*
 * The catalog detail screen's view model: opening a title records it in [recentItems]
 * (SyncCoroutine variant 14).
 */
package app.catalog.ui

import androidx.lifecycle.ViewModel
import com.alsario.tvv3.data.local.RecentItemsStore

class DetailViewModel(val recentItems: RecentItemsStore) : ViewModel()
