/*
 * Holds the home screen's state for the UI and turns user actions and item selection into state
 * changes and background coroutines. It exposes read-only StateFlows backed by private
 * MutableStateFlows: home state, detail list, two focus states, the selected item id, and a public
 * set of catalog keys that are loading. The init block layers the layout preference flows through
 * `combine` into one settings flow and one row-range flow and hands both to a collecting task. It
 * then starts a fixed set of long-running coroutines in viewModelScope. `handleAction` and
 * `onItemSelected` are the UI entry points, and writers to the shared flows use compareAndSet
 * retry loops. `onCleared` cancels the held jobs and empties the per-key job maps.
 */
package app.home

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AddonManifestBuilder
import app.account.AppRepository
import app.account.MetaCastRepository
import app.catalog.CatalogRepository
import app.common.ViewModelSync
import app.coroutines.ScopedTask
import app.detail.CoroutineTask
import app.detail.CoroutineTask2
import app.detail.DetailWatchAction
import app.detail.MappedSettingsFlow
import app.detail.SyncCoroutine
import app.library2.LibraryRepository
import app.library2.WatchProgressRepository
import app.media.TmdbIdResolver
import app.media.TmdbImageUrls
import app.playback.TrailerService
import app.profile.ProfileManager
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.data.local.ContinueWatchingSettingsStore
import com.alsario.tvv3.data.local.ContinueWatchingEnrichmentCache
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.data.local.LocalLibraryRepository
import com.alsario.tvv3.data.local.PendingNoticeRepository
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.TmdbSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * `playerSettingsDataStore` is the only constructor parameter not kept as a property. It is read
 * once, when `playerSettingsFlow` is built.
 */
class HomeViewModel2(
    val context: Context,
    val addonRepository: AddonManifestBuilder,
    val catalogRepository: CatalogRepository,
    val watchProgressRepository: WatchProgressRepository,
    val libraryRepository: LibraryRepository,
    val metaRepository: MetaCastRepository,
    val collectionsDataStore: CollectionsDataStore,
    val layoutPreferenceDataStore: LayoutPreferenceStore,
    playerSettingsDataStore: PlayerSettingsStore,
    val tmdbSettingsDataStore: LocalLibraryRepository,
    val continueWatchingSettingsDataStore: ContinueWatchingSettingsStore,
    val authSessionNoticeDataStore: PendingNoticeRepository,
    val tmdbService: TmdbIdResolver,
    val tmdbMetadataService: TmdbImageUrls,
    val trailerService: TrailerService,
    val watchedItemsPreferences: EpisodeSyncer,
    val watchedSeriesStateHolder: LibraryPrefsStore,
    val enrichmentCache: ContinueWatchingEnrichmentCache,
    val profileManager: ProfileManager,
    val contentConfigRepository: AppRepository
) : ViewModel() {

    /**
     * The single mutable source of `CatalogUiState`. Every writer in this class reads the value,
     * builds a copy and commits it with compareAndSet, retrying on failure. A concurrent change
     * between the read and the write therefore makes the loop recompute rather than overwrite it.
     */
    private val _homeStateFlow = MutableStateFlow(CatalogUiState())
    internal val homeStateFlow get() = _homeStateFlow
    // the name the home tasks (CoroutineTask2) read the home state under
    internal val uiState get() = _homeStateFlow
    // the dismissed continue-watching entries (series ids and next-up keys)
    internal val nextUpDismissals get() = continueWatchingSettingsDataStore

    // the key and result of the last TMDB enrichment of the catalog rows (CoroutineTask2 kind 6)
    internal var enrichedRowsKey: String? = null
    internal var enrichedRows: List<CatalogRow> = emptyList()
    // the pending sign-in notice (PeriodicRefresher kind 11)
    internal val pendingNotice = MutableStateFlow<Any?>(null)

    /**
     * The home row loads (DetailWatchAction's row load, applyAddonCatalogs, loadCatalogRow): the
     * layout's sections, the keys of the catalogs the rows show (in order), the generation the
     * visible set is in (it moves on each change of that set, so a catalog loads once per
     * generation), the "generation:key" marks of the loads asked for and done, the loads still
     * running, and whether any runs.
     */
    @Volatile
    var homeSections: List<Any?> = emptyList()
    @Volatile
    var visibleCatalogKeys: List<String> = emptyList()
    val loadGeneration = AtomicLong(0)
    val requestedCatalogKeys: MutableSet<String> = Collections.synchronizedSet(linkedSetOf<String>())
    val loadedCatalogKeys: MutableSet<String> = Collections.synchronizedSet(linkedSetOf<String>())
    val pendingCatalogLoads = AtomicInteger(0)
    @Volatile
    var isLoadingCatalogs = false

    /** The installed addons whose catalogs the home rows load; refreshAddons reads them. */
    @Volatile
    var addons: List<Addon> = emptyList()
    val homeState: StateFlow<CatalogUiState> = _homeStateFlow.asStateFlow()

    /**
     * Built once at construction from the player settings store's flow. Since the store is not a
     * property, this is the only route from this class to player settings.
     */
    val playerSettingsFlow = kh.t0_2.l(MappedSettingsFlow(playerSettingsDataStore.settingsFlow, 2))

    private val _detailStateFlow = MutableStateFlow<List<Any>>(emptyList())
    internal val detailStateFlow get() = _detailStateFlow
    val detailState: StateFlow<List<Any>> = _detailStateFlow.asStateFlow()

    private val _catalogRowsStateFlow = MutableStateFlow(HomeScreenFocusState())
    val catalogRowsState: StateFlow<HomeScreenFocusState> = _catalogRowsStateFlow.asStateFlow()

    private val _continueWatchingStateFlow = MutableStateFlow(HomeScreenFocusState())
    val continueWatchingState: StateFlow<HomeScreenFocusState> = _continueWatchingStateFlow.asStateFlow()

    /**
     * Public and mutable, holding the keys built by `rowKey`. `handleAction` adds a key before it
     * launches a load-more task, and refuses a new load for any key already present.
     */
    val loadingCatalogIdsFlow = MutableStateFlow<Set<String>>(emptySet())

    private val _selectedItemIdFlow = MutableStateFlow<String?>(null)
    internal val selectedItemIdFlow get() = _selectedItemIdFlow
    val selectedItemId: StateFlow<String?> = _selectedItemIdFlow.asStateFlow()

    /**
     * A one-shot flag. When it is set, the next `updateFilters` call is swallowed and the flag is
     * cleared.
     */
    private var skipNextFilter = false
    /**
     * Guards reads and replacements in `catalogRowsById` during load-more, so the loading flag is
     * flipped on the current row and not a stale copy.
     */
    internal val rowsLock = Any()

    internal val catalogRowsById = linkedMapOf<String, CatalogRow>()
    private val catalogRowsByKey = linkedMapOf<String, CatalogRow>()
    private val pendingRows = ArrayList<CatalogRow>()

    private var popularItems: List<MetaPreview> = emptyList()
    private var trendingItems: List<MetaPreview> = emptyList()
    private var recentItems: List<MetaPreview> = emptyList()
    internal var watchedIds: Set<String> = emptySet()
    private var continueItems: List<Any> = emptyList()
    private var selectedAddon: Any = emptyMap<String, Any>()
    private var addonIds: Set<String> = emptySet()
    private var sourceMap: Map<String, Any> = emptyMap()
    internal var libraryItems: List<Any> = emptyList()

    /**
     * The two semaphores admit at most four and two concurrent holders respectively.
     */
    internal val catalogLimiter = Semaphore(4)
    private val metaLimiter = Semaphore(2)
    internal val activeCatalogKeys = Collections.synchronizedSet(linkedSetOf<String>())
    private val activeMetaKeys = Collections.synchronizedSet(linkedSetOf<String>())

    private val requestCounter = AtomicInteger(0)
    private val visibleRowKeys = linkedSetOf<String>()
    private val lastRequestTime = AtomicLong(0)
    private var firstLoad = true
    private val pendingRowKeys = linkedSetOf<String>()
    private val rowPageCounts = linkedMapOf<String, Int>()
    private val rowCursors = linkedMapOf<String, Int>()

    private val syncedCatalogIds = Collections.synchronizedSet(linkedSetOf<String>())
    private val syncedMetaIds = Collections.synchronizedSet(linkedSetOf<String>())

    private val catalogRequestQueue = n1.s_2<Any?>()
    private val metaRequestQueue = n1.s_2<Any?>()

    internal var tmdbSettings = TmdbSettings()

    private var suggestionRows: List<CatalogRow> = emptyList()
    private var suggestionState: Any? = emptyList<Any?>()

    @Volatile
    internal var itemSelected = false
    internal var lastItemId: String? = null
    var searchQuery: String? = null
    private var selectedType: String? = null
    private var catalogKey: String? = null

    internal val expandedRowKeys = Collections.synchronizedSet(linkedSetOf<String>())
    internal val hiddenRowKeys = Collections.synchronizedSet(linkedSetOf<String>())
    internal val hiddenItemIds = Collections.synchronizedSet(linkedSetOf<String>())
    private val rowLoadStates = Collections.synchronizedMap(linkedMapOf<String, Any?>())
    private val rowErrors = Collections.synchronizedMap(linkedMapOf<String, String?>())
    internal val retryKeys = Collections.synchronizedSet(linkedSetOf<String>())
    private val rowTimestamps = Collections.synchronizedMap(linkedMapOf<String, Long>())
    private val rowSources = Collections.synchronizedMap(linkedMapOf<String, String>())
    private val rowFilters = Collections.synchronizedMap(linkedMapOf<String, Any>())
    private val rowSorts = Collections.synchronizedMap(linkedMapOf<String, String?>())
    private val rowPositions = Collections.synchronizedMap(linkedMapOf<String, Int>())
    private val pendingActions = Collections.synchronizedList(mutableListOf<Any?>())
    private val inFlightKeys = Collections.synchronizedSet(linkedSetOf<String>())
    internal val itemCache = Collections.synchronizedMap(linkedMapOf<String, Any>())
    internal val itemTimestamps = Collections.synchronizedMap(linkedMapOf<String, Long>())

    /**
     * Taken from elapsedRealtime, a monotonic clock unaffected by wall-clock changes.
     * `remainingThrottleMillis` measures against it.
     */
    private val startTime = SystemClock.elapsedRealtime()

    private var lastSyncTime = 0L
    internal var lastRefreshTime = 0L
    /**
     * Per-key jobs. `onCleared` cancels every entry and then clears both maps.
     */
    internal val catalogJobs = linkedMapOf<String, Job>()
    private val metaJobs = linkedMapOf<String, Job>()
    private var syncRunning = false

    // While set, item selection does not start any metadata loading.
    @Volatile
    internal var initialized = true
    private var syncJob: Job? = null
    private var itemJob: Job? = null
    private var catalogJob: Job? = null
    private var continueJob: Job? = null
    private var suggestionJob: Job? = null
    private var metaJob: Job? = null
    private var trailerJob: Job? = null
    private var watchedJob: Job? = null
    private var watchedKey: String? = null
    private var continueIds: Set<String> = emptySet()

    /**
     * The holder's task is started only when the holder reports it has not started, so repeated
     * ViewModel creation does not launch it twice. It runs in the holder's own scope, so it is not
     * tied to viewModelScope.
     */
    init {
        if (!watchedSeriesStateHolder.isStarted) {
            watchedSeriesStateHolder.scope.launch(block = ScopedTask(4, watchedSeriesStateHolder, null) as suspend CoroutineScope.() -> Unit)
        }

        // `combine` emits only after every source has emitted at least once, then again whenever
        // any source changes. This first layer joins five layout flags. The next layer adds focus,
        // sort and filter, and `homeSettingsFlow` finally joins hero settings and the extra flows.
        val baseLayoutFlow = combine(
            layoutPreferenceDataStore.heroEnabledFlow,
            layoutPreferenceDataStore.catalogEnabledFlow,
            layoutPreferenceDataStore.searchEnabledFlow,
            layoutPreferenceDataStore.choiceFlow,
            layoutPreferenceDataStore.valueFlow,
            LayoutLoadContinuation(0, null)
        )
        val layoutSettingsFlow = combine(
            baseLayoutFlow,
            layoutPreferenceDataStore.focusFlow,
            layoutPreferenceDataStore.sortFlow,
            layoutPreferenceDataStore.filterFlow,
            HomeStateCopyCoroutine(5, null)
        )
        val heroSettingsFlow = combine(
            layoutPreferenceDataStore.ratingFlow,
            layoutPreferenceDataStore.trailerFlow,
            layoutPreferenceDataStore.muteFlow,
            layoutPreferenceDataStore.bgFlow,
            layoutPreferenceDataStore.hintFlow,
            HeroFlowTransform(null)
        )
        val startFlow = layoutPreferenceDataStore.startFlow
        val endFlow = layoutPreferenceDataStore.endFlow
        // Pairs the start and end preference flows into one row-range stream that is collected
        // alongside the settings.
        val rowRangeFlow = combine(
            startFlow,
            endFlow,
            LayoutFlowTransform(3, null)
        )
        val homeSettingsFlow = combine(
            layoutSettingsFlow,
            heroSettingsFlow,
            layoutPreferenceDataStore.extraFlow,
            layoutPreferenceDataStore.extra2Flow,
            layoutPreferenceDataStore.extra3Flow,
            SessionLoadContinuation(null)
        )

        // One task receives both combined flows and this ViewModel, so settings and row range are
        // collected together within viewModelScope.
        viewModelScope.launch(block = ScopedTask(homeSettingsFlow, rowRangeFlow, this, null, 10) as suspend CoroutineScope.() -> Unit)

        // Each refresher is launched separately in viewModelScope and differs only by its integer
        // argument. All of them end when the scope is cancelled.
        viewModelScope.launch(block = PeriodicRefresher(this, null, 12))
        viewModelScope.launch(block = PeriodicRefresher(this, null, 8))
        viewModelScope.launch(block = PeriodicRefresher(this, null, 7))
        viewModelScope.launch(block = PeriodicRefresher(this, null, 6))
        viewModelScope.launch(block = PeriodicRefresher(this, null, 11))
        viewModelScope.launch(block = PeriodicRefresher(this, null, 3))
        viewModelScope.launch(block = PeriodicRefresher(this, null, 4))

        // The only launch in this block that runs on Dispatchers.IO. The others use
        // viewModelScope's default main dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = CoroutineTask2(4, this, null) as suspend CoroutineScope.() -> Unit)

        // Both references are created fresh here and passed only to the task launched next, so
        // they are shared by nothing else.
        val firstRef = kotlin.jvm.internal.w_2(0)
        val secondRef = kotlin.jvm.internal.w_2(0)

        viewModelScope.launch(block = CoroutineTask(this, firstRef, secondRef, null, 10) as suspend CoroutineScope.() -> Unit)

        viewModelScope.launch(block = PeriodicRefresher(this, null, 9))
        viewModelScope.launch(block = PeriodicRefresher(this, null, 10))
        viewModelScope.launch(block = PeriodicRefresher(this, null, 1))
        viewModelScope.launch(block = PeriodicRefresher(this, null, 2))
        viewModelScope.launch { DetailWatchAction(1, null, null, this@HomeViewModel2, false).run() }
    }

    /**
     * Explicitly cancels the suggestion, catalog, continue and meta jobs and releases catalog
     * resources. Per-key jobs are cancelled before their maps are cleared, so no cancelled job
     * lingers in them.
     */
    override fun onCleared() {
        suggestionJob?.cancel(null)
        catalogJob?.cancel(null)
        continueJob?.cancel(null)
        metaJob?.cancel(null)
        releaseCatalogResources()
        val itr = catalogJobs.values.iterator()
        while (itr.hasNext()) {
            itr.next().cancel(null)
        }
        val itr2 = metaJobs.values.iterator()
        while (itr2.hasNext()) {
            itr2.next().cancel(null)
        }
        catalogJobs.clear()
        metaJobs.clear()
    }

    /**
     * Dispatches on the action's runtime type: load more, remove item, or refresh. Any other
     * action throws.
     */
    fun handleAction(action: HomeAction) {
        if (action is LoadMoreAction) {
            val loadMore = action
            val catalogId = loadMore.catalogId
            val addonId = loadMore.addonId
            val type = loadMore.type

            val key = rowKey(addonId, type, catalogId)
            val currentRow = findRow(key)
            // A load starts only if the row exists, is not already loading, has more pages, and
            // its key is not in the loading set. For example, a second load-more tap that arrives
            // while the first is running fails either `isLoading` or the set check and does
            // nothing.
            if (currentRow != null && !currentRow.isLoading && currentRow.hasMore && key !in loadingCatalogIdsFlow.value) {
                // The row is re-read under the lock because `currentRow` may be stale. It is
                // published only when the copy with `isLoading = true` differs from the stored
                // row.
                synchronized(rowsLock) {
                    val row = catalogRowsById[key]
                    if (row != null) {
                        val updatedRow = row.copy(isLoading = true)
                        if (updatedRow != row) {
                            catalogRowsById[key] = updatedRow
                            publishRow(key, row, updatedRow)
                        }
                    }
                }
                // Adds the key without losing concurrent additions. If the set is {a} and another
                // writer makes it {a, c} before this write, compareAndSet fails and the retry
                // produces {a, c, key}.
                while (true) {
                    val oldLoadingSet = loadingCatalogIdsFlow.value
                    if (loadingCatalogIdsFlow.compareAndSet(oldLoadingSet, oldLoadingSet + key)) break
                }
                // Receives `currentRow`, the snapshot taken before the loading flag was set, along
                // with the ids and key.
                viewModelScope.launch(block = CoroutineTask2(this, currentRow, catalogId, addonId, key, null, 5) as suspend CoroutineScope.() -> Unit)
            }
            return
        }

        if (action is RemoveItemAction) {
            val removeItem = action
            val id = removeItem.contentId
            val season = removeItem.season
            val episode = removeItem.episode
            val isKey = removeItem.byKey

            // `byKey` picks between removing every next-up entry that shares a content key and
            // removing one exact in-progress entry.
            if (isKey) {
                // Drop the next-up entries that share the removed item's content key.
                val key = ContinueWatchingUseCase.contentKey(id, season, episode)
                while (true) {
                    val oldState = _homeStateFlow.value
                    // Because the `when` covers NextUp and InProgressItem with no else branch,
                    // in-progress items always survive this branch. Only NextUp entries whose
                    // content key matches are dropped.
                    val newItems = oldState.items.filterNot { item ->
                        when (item) {
                            is NextUp -> ContinueWatchingUseCase.contentKey(item.info.contentId, item.info.seedSeason, item.info.seedEpisode) == key
                            is InProgressItem -> false
                        }
                    }
                    if (_homeStateFlow.compareAndSet(oldState, oldState.copy(items = newItems))) break
                }
                // State is updated before this coroutine is launched, so the entry leaves the UI
                // without waiting for it.
                viewModelScope.launch(block = SyncCoroutine(11, this, key, null) as suspend CoroutineScope.() -> Unit)
            } else {
                // Drops only InProgressItem entries matching id, season and episode together.
                // Removing X season 1 episode 2 leaves X season 1 episode 3 and every NextUp entry
                // in place.
                while (true) {
                    val oldState = _homeStateFlow.value
                    val newItems = oldState.items.filterNot { item ->
                        item is InProgressItem && item.progress.contentId == id && item.progress.season == season && item.progress.episode == episode
                    }
                    if (_homeStateFlow.compareAndSet(oldState, oldState.copy(items = newItems))) break
                }
                viewModelScope.launch(block = CoroutineTask(this, id, season, episode, null, 11) as suspend CoroutineScope.() -> Unit)
            }
            return
        }

        // RefreshAction is matched by equality rather than `is`, then launches a refresher with
        // argument 5.
        if (action == RefreshAction) {
            viewModelScope.launch(block = PeriodicRefresher(this, null, 5))
            return
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Items in `hiddenItemIds` or `expandedRowKeys` are ignored. Re-selecting the last item is
     * also ignored, so repeated focus on one item does not restart its load.
     */
    fun onItemSelected(item: MetaPreview) {
        if (initialized) return
        if (item.id in hiddenItemIds || item.id in expandedRowKeys || item.id == lastItemId) return
        val selected = _selectedItemIdFlow.value
        // A different previous selection is cleared first, so the selected id never points at an
        // item other than the one now being handled.
        if (selected != null && selected != item.id) {
            setSelectedId(null)
        }
        // With TMDB enabled in the MODERN layout and `modernHomeEnabled` false, `shouldPrefetch`
        // is false. Metadata is then triggered only if `itemSelected` is set.
        val shouldPrefetch = tmdbSettings.enabled && (_homeStateFlow.value.layoutMode != HomeLayout.MODERN || tmdbSettings.modernHomeEnabled)
        val shouldTriggerMeta = shouldPrefetch || itemSelected

        if (shouldTriggerMeta) {
            setSelectedId(item.id)
        }
        // `lastItemId` is recorded before the launch, and the previous item job is cancelled, so
        // only the latest selection's load keeps running on IO.
        lastItemId = item.id
        itemJob?.cancel(null)
        itemJob = viewModelScope.launch(
            Dispatchers.IO,
            block = MetaLoadCoroutine(this, item, shouldPrefetch)
        )
    }

    /**
     * Builds a new focus state from the arguments. StateFlow already ignores equal values, so the
     * comparison merely skips a redundant assignment.
     */
    fun updateFilters(focus: Int, alpha: Int, sort: Int, filter: Int, map: Map<String, Int>) {
        if (skipNextFilter) {
            skipNextFilter = false
            return
        }
        val newState = HomeScreenFocusState(focus, alpha, sort, filter, map)
        val controlState = _catalogRowsStateFlow
        if (controlState.value != newState) {
            controlState.value = newState
        }
    }

    fun setSelectedId(id: String?) {
        _selectedItemIdFlow.value = id
    }

    /**
     * Cancels any earlier sync before starting another, so at most one task started by this method
     * runs at a time.
     */
    fun startSync() {
        syncJob?.cancel(null)
        syncJob = viewModelScope.launch(block = ViewModelSync(this, true, null))
    }

    // The key a catalog row is stored and marked loading under: addon, type and catalog id.
    fun rowKey(addonId: String, type: String, catalogId: String): String = "${addonId}_${type}_${catalogId}"

    fun findRow(key: String): CatalogRow? = synchronized(rowsLock) { catalogRowsById[key] }

    // Puts the changed row in place of the old one in the published rows.
    fun publishRow(key: String, old: CatalogRow, updated: CatalogRow) {
        catalogRowsByKey[key] = updated
        _homeStateFlow.update { state ->
            state.copy(rows = state.rows.map { if (it == old) updated else it })
        }
    }

    /**
     * Publishes the loaded catalog rows in the order of the visible catalogs (rows of catalogs no
     * longer visible are left out), with the loading flag and the keys still loading.
     */
    fun updateRows() {
        val rows = synchronized(rowsLock) { visibleCatalogKeys.mapNotNull { catalogRowsById[it] } }
        rows.forEach { catalogRowsByKey[rowKey(it.addonId, it.apiType, it.catalogId)] = it }
        _homeStateFlow.update { state ->
            state.copy(
                rows = rows,
                isLoading = isLoadingCatalogs,
                loadingRowKeys = synchronized(activeCatalogKeys) { activeCatalogKeys.toSet() },
            )
        }
    }

    // Drops the rows, queues and per-key bookkeeping the catalog loads held.
    fun releaseCatalogResources() {
        synchronized(rowsLock) {
            catalogRowsById.clear()
            catalogRowsByKey.clear()
            pendingRows.clear()
        }
        activeCatalogKeys.clear()
        activeMetaKeys.clear()
        inFlightKeys.clear()
    }

    companion object {
        /** Reads the installed addons once into `addons`; a failure keeps the previous list. */
        @JvmStatic
        suspend fun refreshAddons(viewModel: HomeViewModel2) {
            runCatching { viewModel.addonRepository.installedAddons().first() }
                .onSuccess { viewModel.addons = it }
        }

        @JvmStatic
        suspend fun refreshContentLimit(viewModel: HomeViewModel2) {
            val limit = viewModel.contentConfigRepository.getContentLimit()
            if (limit != null) {
                val oldState = viewModel._homeStateFlow
                while (true) {
                    val currentState = oldState.value
                    val newState = currentState.copy(contentLimit = limit)
                    if (oldState.compareAndSet(currentState, newState)) break
                }
            }
        }

        // Time left of the first second after creation, never negative.
        @JvmStatic
        fun remainingThrottleMillis(viewModel: HomeViewModel2): Long =
            (viewModel.startTime + 1000L - SystemClock.elapsedRealtime()).coerceAtLeast(0)
    }
}
