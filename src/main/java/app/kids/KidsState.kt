/*
 * View model of the kids screen. On creation it loads the kids overview, one rail per group; a
 * failed overview leaves the screen locked. selectGroup opens a group and loads its first page
 * (null closes it), and loadMore appends the next page while the group reports more. Each page
 * replaces the job of the one before, so a group opened later never receives an older group's
 * page.
 */
package app.kids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AlsaRioMapper
import app.account.XuiRepository
import com.alsario.tvv3.domain.model.ContentType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class KidsState(val repository: XuiRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(
        KidsUiState(
            isLoading = true,
            isLocked = false,
            rails = emptyList(),
            selectedGroup = null,
            items = emptyList(),
            isGroupLoading = false,
            isLoadingMore = false,
            groupHasMore = false,
            isError = false,
        )
    )
    val uiState: StateFlow<KidsUiState> = _uiState.asStateFlow()

    /** The last page loaded of the open group. */
    private var page = 0
    private var groupJob: Job? = null

    init {
        viewModelScope.launch {
            repository.fetchLive()
                .onSuccess { overview ->
                    val rails = overview.groups.map { group ->
                        KidsGroupRailUi(group.id, AlsaRioMapper.buildCatalogRow(group.id, group.id, ContentType.MOVIE, group.items))
                    }
                    _uiState.update { it.copy(isLoading = false, rails = rails) }
                }
                .onFailure { _uiState.update { it.copy(isLoading = false, isLocked = true) } }
        }
    }

    /** Opens the group of a rail (the rail's See all), as selectGroup with its id. */
    fun openGroup(group: KidsGroupRailUi) = selectGroup(group.groupId)

    fun selectGroup(groupId: String?) {
        groupJob?.cancel()
        page = 0
        _uiState.update {
            it.copy(
                selectedGroup = groupId,
                items = emptyList(),
                isGroupLoading = groupId != null,
                isLoadingMore = false,
                groupHasMore = false,
                isError = false,
            )
        }
        if (groupId != null) groupJob = viewModelScope.launch { loadPage(groupId, 1) }
    }

    fun loadMore() {
        val state = _uiState.value
        val groupId = state.selectedGroup ?: return
        if (state.isGroupLoading || state.isLoadingMore || !state.groupHasMore) return
        _uiState.update { it.copy(isLoadingMore = true) }
        groupJob = viewModelScope.launch { loadPage(groupId, page + 1) }
    }

    private suspend fun loadPage(groupId: String, pageNumber: Int) {
        repository.fetchPage(groupId, pageNumber, PAGE_SIZE)
            .onSuccess { result ->
                page = pageNumber
                val items = result.items.map { AlsaRioMapper.toMetaPreview(it, ContentType.MOVIE).toMetaPreview() }
                _uiState.update {
                    it.copy(
                        items = if (pageNumber == 1) items else it.items + items,
                        isGroupLoading = false,
                        isLoadingMore = false,
                        groupHasMore = result.hasMore,
                    )
                }
            }
            .onFailure {
                // A failed first page shows the error; a failed later page keeps what is shown.
                _uiState.update { it.copy(isGroupLoading = false, isLoadingMore = false, isError = pageNumber == 1) }
            }
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
