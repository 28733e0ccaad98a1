/*
 * Holds the screen state for the user's channel lists and keeps it in one state flow. At creation
 * it checks whether the feature is enabled and credentials exist, and only then loads the lists.
 * Later loads come from refreshIfNeeded or runAction. Selecting a list shows its cached entries at
 * once and then fetches the detail, which updates the cache, that list's name and count, the id
 * map, and the visible entries. Failures only set an error message and clear the busy flags, so
 * earlier data stays on screen.
 */
package app.player2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ChannelRepository
import app.account.AppRepository
import com.alsario.tvv3.alsario.AlsaRioUserChannelListDetailDto
import com.alsario.tvv3.alsario.AlsaRioUserChannelListDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChannelListViewModel(
    internal val repository: ChannelRepository,
    private val contentConfigRepository: AppRepository
) : ViewModel() {

    private val _state = MutableStateFlow(
        ChannelListsUiState(
            enabled = false,
            isLoading = false,
            isSaving = false,
            lists = emptyList(),
            channelIdsByList = emptyMap(),
            editingListId = null,
            entries = emptyList(),
            error = null
        )
    )
    val state: StateFlow<ChannelListsUiState> = _state.asStateFlow()

    /**
     * Entries per list id, written only by applyListDetail; selectList reads it so a list opened
     * before shows its last known channels while the detail reloads.
     */
    private val channelsByListId = mutableMapOf<Long, List<UserChannelListEntryUi>>()

    init {
        viewModelScope.launch {
            firstSnapshot()
        }
    }

    fun refreshIfNeeded() {
        // Until firstSnapshot has set enabled to true, calls here return without loading anything.
        if (!_state.value.enabled) return
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * Reloads the lists first and then hands action the state as it stands afterwards; if the load
     * failed, action gets the old lists with the new error.
     */
    fun runAction(action: (ChannelListsUiState) -> Unit) {
        viewModelScope.launch {
            onRecentLocations()
            action(_state.value)
        }
    }

    /**
     * Adds a channel to a list (the add-to-list section of a channel row) and shows the list as
     * the server returns it; a missing channel or list id does nothing.
     */
    fun addToList(channelId: Long?, listId: Long?) {
        if (channelId == null || listId == null) return
        viewModelScope.launch {
            repository.fetchPage(listId, channelId).onSuccess { applyListDetail(it) }.onFailure { setError(it) }
        }
    }

    fun selectList(listId: Long) {
        _state.update {
            // Shows the cached entries at once, or an empty list for a list not yet fetched, and
            // clears any old error before the network call.
            it.copy(editingListId = listId, entries = channelsByListId[listId] ?: emptyList(), error = null)
        }
        viewModelScope.launch {
            try {
                applyListDetail(repository.fetchSeries(listId).getOrThrow())
            } catch (e: Throwable) {
                setError(e)
            }
        }
    }

    /**
     * When the feature is off or there are no credentials, loading ends with empty lists and no
     * network call is made.
     */
    private suspend fun firstSnapshot() {
        _state.update { it.copy(isLoading = true, error = null) }
        val enabled = contentConfigRepository.isMyChannelListsEnabled()
        _state.update { it.copy(enabled = enabled) }
        if (!enabled || !repository.hasCredentials()) {
            _state.update { it.copy(isLoading = false, lists = emptyList()) }
            return
        }
        onRecentLocations()
    }

    /**
     * Unlike firstSnapshot, this does not check credentials or set isLoading, so a reload does not
     * show a loading state.
     */
    private suspend fun refresh() {
        _state.update { it.copy(error = null) }
        if (!contentConfigRepository.isMyChannelListsEnabled()) {
            _state.update { it.copy(enabled = false, isLoading = false) }
            return
        }
        onRecentLocations()
    }

    private suspend fun onRecentLocations() {
        try {
            lists(repository.fetchAll().getOrThrow())
            // isLoading is cleared only after the lists are applied; on failure setError clears it
            // instead.
            _state.update { it.copy(isLoading = false) }
        } catch (e: Throwable) {
            setError(e)
        }
    }

    private fun lists(lists: List<AlsaRioUserChannelListDto>) {
        _state.update { current ->
            current.copy(
                lists = lists
                    .sortedBy { it.name.lowercase() }
                    .map { list ->
                        UserChannelListUi(
                            id = list.id,
                            name = list.name,
                            channelCount = list.channelCount.toInt()
                        )
                    }
            )
        }
    }

    internal fun applyListDetail(detail: AlsaRioUserChannelListDetailDto) {
        val listId = detail.id
        // Channels are shown in their position order, not in the order the detail returns them.
        val entries = detail.channels.sortedBy { it.sortOrder }.map {
            UserChannelListEntryUi(mediaContentId = it.mediaContentId, title = it.title, imageUrl = it.imageUrl)
        }
        channelsByListId[listId] = entries
        _state.update { current ->
            current.copy(
                lists = current.lists.map { list ->
                    if (list.id == listId) list.copy(name = detail.name, channelCount = entries.size) else list
                },
                channelIdsByList = current.channelIdsByList +
                    (listId to entries.map { it.mediaContentId.toString() }),
                entries = if (current.editingListId == listId) entries else current.entries
            )
        }
    }

    private fun setError(error: Throwable) {
        _state.update {
            it.copy(
                isLoading = false,
                isSaving = false,
                error = error.message?.takeIf { message -> message.isNotBlank() } ?: it.error
            )
        }
    }
}
