/*
 * Keeps news screen state in a MutableStateFlow that is exposed read-only as state. Construction
 * launches SuspendTask2 in viewModelScope. openItem records the opened item by an atomic
 * copy-and-swap. For items not yet read, it then launches SyncCoroutine with that item.
 */
package news

import app.account.AppRepository
import app.account.NewsItemUi
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.detail.SuspendTask2
import app.detail.SyncCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsViewModel(
    @JvmField val context: Context,
    @JvmField val repository: AppRepository,
) : ViewModel() {
    /**
     * Starts with isLoading true and no items, so the first observed state shows loading.
     */
    @JvmField
    val _uiState = MutableStateFlow(
        NewsUiState(
            items = emptyList(),
            isLoading = true,
            loadFailed = false,
            openedItem = null,
        )
    )
    @JvmField
    var lastItemId: Long? = null

    @JvmField
    val state: StateFlow<NewsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(block = SuspendTask2(7, this, null))
    }

    fun openItem(item: NewsItemUi) {
        // Reads, copies and compare-and-sets until no other writer changed the value in between.
        // This way a concurrent update to items or the load flags is not overwritten.
        while (true) {
            val prev = _uiState.value
            val current = prev as NewsUiState
            val newState = current.copy(
                items = current.items,
                isLoading = current.isLoading,
                loadFailed = current.loadFailed,
                openedItem = item,
            )
            if (_uiState.compareAndSet(prev, newState)) {
                break
            }
        }
        // Read items launch nothing further; only unread ones start SyncCoroutine.
        if (!item.isRead) {
            viewModelScope.launch(
                block = SyncCoroutine(18, this, item, null),
            )
        }
    }
}
