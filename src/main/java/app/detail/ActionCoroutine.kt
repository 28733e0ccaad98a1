/*
 * Runs one of five suspending jobs, chosen by kind, in the caller's coroutine scope. The jobs
 * toggle a title in the library, merge older next-up items into the home row, move player focus,
 * load a map into state, and request a catalog page. Each public constructor fixes kind and places
 * its arguments in the generic first, second, third, extra and flag slots, and invoke casts them
 * back, so a slot means something different per kind. Results always flow back through view-model
 * state or a MutableState, never through a return value.
 */
package app.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import catalog.CatalogFilter
import catalog.CatalogPageCollector
import app.catalog5.CatalogViewModel
import com.selvemex.tv.R
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.domain.model.LibraryEntryInput
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.WatchProgress
import data.RepositoryTask
import app.error.ErrorMessages
import home.HomeKeys
import app.home.HomeViewModel
import home.NextUpEntry
import home.NextUpMatcher
import home.OlderNextUpLookup
import home.ProgressEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import player.PlayerUiState
import util.IdParser

class ActionCoroutine private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val extra: Any?,
    val flag: Boolean
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: DetailViewModel, meta: Meta) : this(0, null, viewModel, meta, null, false)

    constructor(progressList: ArrayList<*>, viewModel: HomeViewModel, flag: Boolean, hiddenKeys: Set<*>) :
        this(1, progressList, viewModel, hiddenKeys, null, flag)

    constructor(
        viewModel: CatalogViewModel,
        catalogId: String,
        loadMore: Boolean,
        category: CatalogFilter,
        type: String
    ) : this(4, viewModel, catalogId, type, category, loadMore)

    constructor(enabled: Boolean, activity: MainActivity, state: MutableState<*>) :
        this(3, null, activity, state, null, enabled)

    /**
     * For kind 2, primaryFocus goes to first, secondaryFocus to second, playerState to third and
     * fallbackFocus to extra.
     */
    constructor(
        flag: Boolean,
        primaryFocus: FocusRequester,
        secondaryFocus: FocusRequester,
        fallbackFocus: FocusRequester,
        playerState: MutableState<*>
    ) : this(2, primaryFocus, secondaryFocus, playerState, fallbackFocus, flag)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Adds the title to the library or removes it, then reports the outcome.
                val viewModel = second as DetailViewModel
                val meta = third as Meta
                val releaseInfo = meta.releaseInfo ?: ""
                // year is the first four-digit run in releaseInfo, so "2019–2021" gives 2019. No
                // run, or a missing releaseInfo, gives null.
                val year = Regex("(\\d{4})").find(releaseInfo)?.groupValues?.getOrNull(1)?.toIntOrNull()
                val idParts = IdParser.parse(meta.id)
                val input = LibraryEntryInput(
                    meta.id, meta.apiType, meta.name, year, idParts.primary, idParts.secondary, meta.poster,
                    meta.posterShape, meta.background, meta.logo, meta.description, meta.releaseInfo,
                    meta.imdbRating, meta.genres, viewModel.sourceTag
                )
                // The library flag is read before toggle, so the message describes the action just
                // taken rather than the resulting state.
                val wasInLibrary = viewModel.uiState.value.isInLibrary
                // Any exception from toggle or getString is caught here and shown as a message
                // with true as the second argument instead of propagating.
                runCatching {
                    viewModel.libraryRepository.toggle(input)
                    val message = if (wasInLibrary) {
                        viewModel.appContext.getString(R.string.detail_removed_from_library)
                    } else {
                        viewModel.appContext.getString(R.string.detail_added_to_library)
                    }
                    viewModel.showMessage(message, false)
                }.onFailure { error ->
                    viewModel.showMessage(ErrorMessages.describe(error, viewModel.appContext), true)
                }
            }
            1 -> {
                // Looks up older next-up items and appends the ones not yet shown.
                val semaphore = Semaphore(2)
                val progressList = first as ArrayList<WatchProgress>
                val viewModel = second as HomeViewModel
                // One lookup runs in scope per progress entry, and all of them share the
                // semaphore's two permits. awaitAll keeps input order, and entries whose lookup
                // yields null are dropped.
                val found = progressList.map { progress ->
                    scope.async(block = OlderNextUpLookup(semaphore, viewModel, progress, flag))
                }.awaitAll().filterNotNull()
                if (!found.isEmpty()) {
                    // Matching entries are removed before the new ones are added, so repeated runs
                    // replace rather than duplicate. The lock on the list keeps the
                    // remove-then-add pair together.
                    synchronized(viewModel.discoveredOlderNextUpItems) {
                        viewModel.discoveredOlderNextUpItems.removeAll(NextUpMatcher(0, found))
                        viewModel.discoveredOlderNextUpItems.addAll(found)
                    }
                    val hiddenKeys = third as Set<*>
                    // update may run this lambda more than once under contention, so it only
                    // derives a new state from the one it is given.
                    viewModel.uiState.update { state ->
                        val shownIds = state.continueWatching.map { item ->
                            when (item) {
                                is NextUpEntry -> item.item.id
                                is ProgressEntry -> item.progress.contentId
                            }
                        }.toSet()
                        // An entry is appended only if its id is not already in continueWatching
                        // and its dismissal key, built from id, season and episode, is not in
                        // hiddenKeys.
                        val added = found.filter { entry ->
                            !shownIds.contains(entry.item.id) &&
                                !hiddenKeys.contains(
                                    HomeKeys.dismissalKey(entry.item.id, entry.item.season, entry.item.episode)
                                )
                        }
                        // Returning the same state when nothing is new leaves the flow value
                        // unchanged.
                        if (!added.isEmpty()) {
                            state.copy(continueWatching = state.continueWatching + added)
                        } else {
                            state
                        }
                    }
                }
            }
            2 -> {
                // Moves focus depending on which parts of the player are showing.
                val playerState = third as MutableState<PlayerUiState>
                // Hidden controls, any open menu or panel, or a visible error skip the delayed
                // focus move entirely.
                if (!playerState.value.controlsVisible || playerState.value.settingsOpen ||
                    playerState.value.sourcesOpen || playerState.value.audioMenuOpen ||
                    playerState.value.subtitleMenuOpen || playerState.value.speedMenuOpen ||
                    playerState.value.qualityMenuOpen || playerState.value.episodesOpen ||
                    playerState.value.infoOpen || playerState.value.errorVisible
                ) {
                    // Fallback focus is taken only when the controls are hidden and no next
                    // episode is both enabled and present.
                    if (!playerState.value.controlsVisible &&
                        (!playerState.value.nextEpisodeEnabled || playerState.value.nextEpisode == null)
                    ) {
                        try {
                            (extra as FocusRequester).requestFocus()
                        } catch (e: Exception) {
                            // Focus request failures are ignored.
                        }
                    }
                    return
                }
                // The 250 ms wait happens only when the controls are shown with nothing else open;
                // flag then picks first over second.
                delay(250L)
                try {
                    if (flag) {
                        (first as FocusRequester).requestFocus()
                    } else {
                        (second as FocusRequester).requestFocus()
                    }
                } catch (e: Exception) {
                    // Focus request failures are ignored.
                }
            }
            3 -> {
                // Loads the map into state, falling back to a fetch on the IO dispatcher on failure.
                val activity = second as MainActivity
                val mapState = third as MutableState<Map<*, *>>
                // When disabled, the state is cleared to an empty map without touching the
                // repository.
                if (!flag) {
                    mapState.value = emptyMap<Any?, Any?>()
                    return
                }
                val result = activity.dataRepository().loadMap()
                result.onSuccess { mapState.value = it }
                // On failure, the map comes from RepositoryTask on Dispatchers.IO. If that throws
                // too, the exception propagates out of invoke.
                result.onFailure {
                    mapState.value = withContext(Dispatchers.IO, RepositoryTask(activity.dataRepository(), 0))
                }
            }
            else -> {
                // Requests a catalog page and feeds it into the catalog state.
                val type = third as String
                val category = extra as CatalogFilter
                val loadMore = flag
                val catalogId = second as String
                val viewModel = first as CatalogViewModel
                val uiState = viewModel.uiState
                // A first load starts at 0, and a missing row also falls back to 0. Loading more
                // skips past pages already held, so currentPage 2 with skipStep 50 gives skip 150.
                var skip = 0
                val row = uiState.value.rows[catalogId]
                if (loadMore && row != null) {
                    skip = (row.currentPage + 1) * row.skipStep
                }
                // Before the request, the row is added to loadingRows and any earlier failure for
                // it is cleared. When more is being loaded onto an existing row, that row is also
                // flagged isLoadingMore.
                uiState.update { current ->
                    val rows = if (loadMore && row != null) {
                        current.rows + (catalogId to row.copy(isLoadingMore = true))
                    } else {
                        current.rows
                    }
                    current.copy(
                        rows = rows,
                        loadingRows = current.loadingRows + catalogId,
                        failedRows = current.failedRows - catalogId
                    )
                }
                val filter = category.filter
                // requestId uses the category id when a filter and categoryId are both set, then
                // the type when only a filter is set, then the genre id, and otherwise the plain
                // category id. For example, a filter with no categoryId and type movie gives
                // type-movie.
                val requestId = if (filter != null && category.categoryId != null) {
                    "category-" + category.categoryId
                } else if (filter != null) {
                    "type-$type"
                } else if (category.isGenre) {
                    "genre-" + category.id
                } else {
                    "category-" + category.id
                }
                val filterValue = category.filter
                // The filter is sent as the only extra when present; otherwise no extras go out.
                val extras = if (filterValue != null) mapOf("filter" to filterValue) else emptyMap()
                // Requests 50 items starting at skip and hands each emitted page to
                // CatalogPageCollector along with loadMore, so this call suspends for as long as
                // the flow keeps emitting.
                viewModel.catalogApi.fetchCatalog(
                    "acmetv://api.example", "acmetv", "AcmeTV", requestId, category.name, type, skip, 50, extras
                ).collect(CatalogPageCollector(viewModel, catalogId, loadMore))
            }
        }
    }
}
