/*
 * The folder detail screen's view model (route folder_detail/{collectionId}/{folderId}). It reads
 * the folder from the collections store, makes one tab per catalog source (with a combined "All"
 * tab when the collection shows it and the folder has two or more sources), loads each source's
 * first page through the catalog repository and pages on request. The same rows feed the
 * follow-layout mode's home state. It keeps the focus snapshots of the three layouts (rows,
 * follow-layout, one grid per tab) so a return to the folder lands where the user left, and the
 * ids of finished items from the watch progress store for the watched marks.
 */
package app.catalog6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AddonManifestBuilder
import app.catalog.CatalogRepository
import app.error.ApiError
import app.error.CatalogSuccess
import app.home.CatalogUiState
import app.home.HomeScreenFocusState
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.SyncStateMachine
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.CollectionCatalogSource
import com.alsario.tvv3.domain.model.FolderViewMode
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FolderDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val dataStore: CollectionsDataStore,
    private val addonRepository: AddonManifestBuilder,
    private val catalogRepository: CatalogRepository,
    private val layoutPreferenceStore: LayoutPreferenceStore,
    private val watchProgressStore: SyncStateMachine,
) : ViewModel() {
    private val collectionId: String = savedStateHandle.get<String>("collectionId").orEmpty()
    private val folderId: String = savedStateHandle.get<String>("folderId").orEmpty()

    private val _uiState = MutableStateFlow(
        FolderDetailUiState(
            folder = null,
            collectionTitle = null,
            viewMode = FolderViewMode.TABBED_GRID,
            homeLayout = HomeLayout.CLASSIC,
            modernLandscapePostersEnabled = false,
            modernHeroFullScreenBackdropEnabled = false,
            tabs = emptyList(),
            selectedTabIndex = 0,
            isLoading = true,
            followLayoutHomeState = null,
            movieWatchedStatus = emptyMap(),
        )
    )
    val uiState: StateFlow<FolderDetailUiState> = _uiState.asStateFlow()

    private val _rowsFocusState = MutableStateFlow(HomeScreenFocusState())
    val rowsFocusState: StateFlow<HomeScreenFocusState> = _rowsFocusState.asStateFlow()

    private val _followLayoutFocusState = MutableStateFlow(HomeScreenFocusState())
    val followLayoutFocusState: StateFlow<HomeScreenFocusState> = _followLayoutFocusState.asStateFlow()

    private val _tabGridFocusStates = MutableStateFlow<Map<Int, FolderDetailGridFocusState>>(emptyMap())
    val tabGridFocusStates: StateFlow<Map<Int, FolderDetailGridFocusState>> = _tabGridFocusStates.asStateFlow()

    private val _focusedItemId = MutableStateFlow<String?>(null)
    val focusedItemId: StateFlow<String?> = _focusedItemId.asStateFlow()

    // the addons the sources name, read once at load
    private var addons: List<Addon> = emptyList()
    // the sources whose next page is being fetched, by row id
    private val pagingSources = mutableSetOf<String>()

    init {
        viewModelScope.launch { loadFolder() }
        viewModelScope.launch {
            watchProgressStore.allProgress.collect { entries ->
                val watched = entries.filter { it.isCompleted() }.map { it.contentId }.toSet()
                _uiState.update { state ->
                    state.copy(watchedIds = watched, movieWatchedStatus = watched.associateWith { true })
                }
            }
        }
    }

    private suspend fun loadFolder() {
        val collection = dataStore.collections.first().firstOrNull { it.id == collectionId }
        val folder = collection?.folders?.firstOrNull { it.id == folderId }
        val homeLayout = runCatching { layoutPreferenceStore.layout.first() }.getOrDefault(HomeLayout.CLASSIC)
        addons = runCatching { addonRepository.installedAddons().first() }.getOrDefault(emptyList())
        val sources = folder?.catalogSources.orEmpty()
        // The "All" tab is shown only when the collection enables it and the folder has 2+ sources.
        val hasAllTab = (collection?.showAllTab ?: true) && sources.size >= 2
        val tabs = sources.map { source ->
            FolderDetailTab(title = catalogName(source), source = source, isLoading = true)
        }
        val allTabs = if (hasAllTab) listOf(FolderDetailTab(title = "All", isLoading = true)) + tabs else tabs
        _uiState.update {
            it.copy(
                folder = folder,
                collectionTitle = collection?.title,
                viewMode = collection?.viewMode ?: FolderViewMode.TABBED_GRID,
                homeLayout = homeLayout,
                tabs = allTabs,
                selectedTabIndex = 0,
                isLoading = false,
                followLayoutHomeState = CatalogUiState(layoutMode = homeLayout, isLoading = sources.isNotEmpty()),
            )
        }
        sources.forEach { source -> viewModelScope.launch { fetchPage(source, 0) } }
    }

    /** The catalog's name from its addon, else the source's type with a capital first letter. */
    private fun catalogName(source: CollectionCatalogSource): String {
        val catalog = addons.firstOrNull { it.id == source.addonId }?.catalogs
            ?.firstOrNull { it.id == source.catalogId && it.apiType == source.type }
        return catalog?.name?.takeIf { it.isNotBlank() }
            ?: source.type.replaceFirstChar { it.uppercase() }
    }

    private fun rowKey(source: CollectionCatalogSource) = "${source.addonId}_${source.type}_${source.catalogId}"

    /** Loads one page of a source and appends it to the source's row (page 0 replaces it). */
    private suspend fun fetchPage(source: CollectionCatalogSource, offset: Int) {
        val addon = addons.firstOrNull { it.id == source.addonId }
        val name = catalogName(source)
        val pageSize = addon?.catalogs?.firstOrNull { it.id == source.catalogId }?.pageSize ?: PAGE_SIZE
        val response = runCatching {
            catalogRepository.getCatalog(
                addon?.baseUrl ?: "", source.addonId, addon?.name ?: source.addonId, source.catalogId, name,
                source.type, offset, pageSize, null,
            ).first()
        }
        val result = response.getOrNull()
        val previous = _uiState.value.tabs.firstOrNull { it.source == source }?.row
        val row: CatalogRow? = when (result) {
            is CatalogSuccess<*> -> (result.data as? CatalogRow)?.let { page ->
                if (offset > 0 && previous != null) {
                    previous.copy(
                        items = (previous.items + page.items).distinctBy { it.id },
                        hasMore = page.hasMore,
                        currentPage = page.currentPage,
                    )
                } else {
                    page.copy(addonId = source.addonId, apiType = source.type)
                }
            }
            else -> null
        }
        val error = when {
            row != null -> null
            result is ApiError -> result.message
            else -> response.exceptionOrNull()?.message ?: ""
        }
        pagingSources.remove(rowKey(source))
        _uiState.update { state ->
            val tabs = state.tabs.map { tab ->
                if (tab.source != source) tab
                else tab.copy(row = row ?: tab.row, isLoading = false, error = if (row == null && tab.row == null) error else null)
            }
            state.copy(tabs = withAllTab(tabs), followLayoutHomeState = homeStateOf(tabs, state.homeLayout))
        }
    }

    /** The "All" tab holds every loaded row's items in tab order, without repeats. */
    private fun withAllTab(tabs: List<FolderDetailTab>): List<FolderDetailTab> {
        val all = tabs.firstOrNull { it.source == null } ?: return tabs
        val sourceTabs = tabs.filter { it.source != null }
        val rows = sourceTabs.mapNotNull { it.row }
        val first = rows.firstOrNull()
        val combined = first?.copy(
            catalogId = "all",
            catalogName = all.title,
            items = rows.flatMap { it.items }.distinctBy { it.id },
            hasMore = false,
        )
        val combinedTab = all.copy(
            row = combined,
            isLoading = sourceTabs.any { it.isLoading } && combined == null,
            error = if (combined == null && sourceTabs.none { it.isLoading }) sourceTabs.firstNotNullOfOrNull { it.error } else null,
        )
        return tabs.map { if (it.source == null) combinedTab else it }
    }

    private fun homeStateOf(tabs: List<FolderDetailTab>, layout: HomeLayout): CatalogUiState {
        val sourceTabs = tabs.filter { it.source != null }
        return CatalogUiState(
            rows = sourceTabs.mapNotNull { it.row },
            layoutMode = layout,
            isLoading = sourceTabs.all { it.isLoading },
            loadingRowKeys = pagingSources.toSet(),
        )
    }

    /** Fetches the next page of the row an addon id, type and catalog id name. */
    fun loadMoreForCatalog(addonId: String, type: String, catalogId: String) {
        val tab = _uiState.value.tabs.firstOrNull {
            it.source?.addonId == addonId && it.source.type == type && it.source.catalogId == catalogId
        } ?: return
        loadMore(tab)
    }

    /** Fetches the next page of the tab's source; the "All" tab pages every source that has more. */
    fun loadMoreForTab(tabIndex: Int) {
        val tab = _uiState.value.tabs.getOrNull(tabIndex) ?: return
        if (tab.source == null) _uiState.value.tabs.filter { it.source != null }.forEach { loadMore(it) }
        else loadMore(tab)
    }

    private fun loadMore(tab: FolderDetailTab) {
        val source = tab.source ?: return
        val row = tab.row ?: return
        if (!row.hasMore || !pagingSources.add(rowKey(source))) return
        _uiState.update { it.copy(followLayoutHomeState = it.followLayoutHomeState?.copy(loadingRowKeys = pagingSources.toSet())) }
        viewModelScope.launch { fetchPage(source, row.items.size) }
    }

    fun selectTab(index: Int) {
        _uiState.update { if (index in it.tabs.indices) it.copy(selectedTabIndex = index) else it }
    }

    fun saveRowsFocusState(scrollIndex: Int, scrollOffset: Int, rowIndex: Int, itemIndex: Int, rowScrolls: Map<String, Int>) {
        _rowsFocusState.value = focusStateOf(scrollIndex, scrollOffset, rowIndex, itemIndex, rowScrolls)
    }

    fun saveFollowLayoutFocusState(scrollIndex: Int, scrollOffset: Int, rowIndex: Int, itemIndex: Int, rowScrolls: Map<String, Int>) {
        _followLayoutFocusState.value = focusStateOf(scrollIndex, scrollOffset, rowIndex, itemIndex, rowScrolls)
    }

    /** The follow-layout grid saves its first visible index, offset and focused item id. */
    fun saveFollowLayoutGridFocusState(scrollIndex: Int, scrollOffset: Int, itemId: String?) {
        _followLayoutFocusState.value = _followLayoutFocusState.value.copy(
            verticalScrollIndex = scrollIndex,
            verticalScrollOffset = scrollOffset,
            focusedItemKey = itemId,
            hasSavedFocus = itemId != null,
        )
    }

    fun saveTabGridFocusState(tabIndex: Int, scrollIndex: Int, scrollOffset: Int, itemId: String?) {
        _tabGridFocusStates.update {
            it + (tabIndex to FolderDetailGridFocusState(scrollIndex, scrollOffset, itemId, itemId != null))
        }
    }

    fun onItemFocused(item: MetaPreview) {
        _focusedItemId.value = item.id
    }

    // The map is copied: the screen hands over the map it keeps filling.
    private fun focusStateOf(scrollIndex: Int, scrollOffset: Int, rowIndex: Int, itemIndex: Int, rowScrolls: Map<String, Int>) =
        HomeScreenFocusState(scrollIndex, scrollOffset, rowIndex, itemIndex, rowScrolls.toMap(), null, true)

    private companion object {
        const val PAGE_SIZE = 50
    }
}
