/*
 * Keeps news screen state in a MutableStateFlow that is exposed read-only as state. Construction
 * loads the news of the app's language in viewModelScope. openItem records the opened item by an
 * atomic copy-and-swap. For items not yet read, it then marks that item read on the backend.
 */
package news

import app.account.AppRepository
import app.account.NewsItemUi
import android.content.Context
import java.util.Locale
import kotlinx.coroutines.CancellationException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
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
        viewModelScope.launch { loadNews() }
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
        // Read items launch nothing further; only unread ones are marked read on the backend.
        if (!item.isRead) {
            viewModelScope.launch { markRead(item) }
        }
    }

    /**
     * The language is the non-blank "locale_tag" saved in the "app_locale" prefs, else the device
     * language, else "en". A failed load leaves no items and sets loadFailed, in the same update
     * that clears isLoading.
     */
    private suspend fun loadNews() {
        val language = context.getSharedPreferences("app_locale", Context.MODE_PRIVATE)
            .getString("locale_tag", null)?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().language.takeIf { it.isNotBlank() }
            ?: "en"
        val result = try {
            Result.success(repository.getNews(language, false))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Result.failure(exception)
        }
        _uiState.update { it.copy(items = result.getOrDefault(emptyList()), isLoading = false, loadFailed = result.isFailure) }
    }

    /** Only a confirmed mark changes the list: the item, and the opened item when it is this one, read as read. */
    private suspend fun markRead(item: NewsItemUi) {
        if (!repository.markNewsRead(item.id)) return
        _uiState.update { state ->
            state.copy(
                items = state.items.map { if (it.id == item.id) it.copy(isRead = true) else it },
                openedItem = state.openedItem?.let { if (it.id == item.id) it.copy(isRead = true) else it },
            )
        }
    }
}
