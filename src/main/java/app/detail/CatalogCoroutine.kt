/*
 * Holds several suspend bodies behind a single function type, each picked by the integer `kind`
 * given at construction, with `target`, `index` and `argument` cast to whatever that branch
 * expects. `invoke` takes a receiver that only the scroll branches use. Branches cover IO-bound
 * entry loading, list and grid scrolling, a player setting write, profile PIN and activation
 * checks, frame-delayed focus requests, collection reordering and catalog row paging. A
 * constructor must pair each `kind` with matching argument types, or the casts inside `invoke`
 * throw `ClassCastException`.
 */
package app.detail

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.preferences.core.edit
import app.catalog.CatalogRepository
import app.catalog6.CatalogViewModel
import app.catalog6.CollectionsEditorViewModel
import app.collections.RowPageCollector
import app.common.FrameCallback
import catalog.order.CatalogOrderUiState
import app.pin.PinResultCallback
import app.player2.LiveTvAction
import app.player2.PlayerViewModel2
import app.profile2.ProfilePinViewModel
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerSettingsEdit
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.CatalogDescriptor
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionCatalogSource
import com.alsario.tvv3.domain.model.skipStep
import com.alsario.tvv3.domain.model.supportsExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

// Coroutine bodies for several screens; `kind` selects which one runs.
class CatalogCoroutine private constructor(
    private val kind: Int,
    private val target: Any?,
    private val index: Int,
    private val argument: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Always builds kind 7, storing the focus list as `target` and the suppression flag as
     * `argument`.
     */
    constructor(index: Int, suppressed: MutableState<Boolean>, focusRequesters: List<FocusRequester>) :
        this(7, focusRequesters, index, suppressed)

    /**
     * The three public overloads differ only in parameter order, and each passes `kind` straight
     * through; the one without `target` leaves it null.
     */
    constructor(target: Any?, index: Int, argument: Any?, kind: Int) :
        this(kind, target, index, argument)

    constructor(argument: Any?, index: Int, kind: Int) :
        this(kind, null, index, argument)

    constructor(target: Any?, argument: Any?, index: Int, kind: Int) :
        this(kind, target, index, argument)

    /**
     * Only kind 0 returns a computed value; every other branch falls through to `Unit`.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val repository = (target as HomeViewModel).repository
                val key = argument as String
                // Runs the entry load on the IO dispatcher and returns its result as this call's
                // result.
                return withContext(Dispatchers.IO, EntryLoadLambda(repository, index, key, null))
            }
            1 -> {
                val listState = argument as c0.x
                // The third argument to `c0.t_2` is 0 here and 1 in the grid branch.
                val scrollScope = c0.t_2(receiver as w.k1_2, listState, 0)
                val density = (listState.f.value as c0.p_2).i
                e0.s0_2.a(scrollScope, index, 100, density)
            }
            2 -> {
                val gridState = argument as d0.x
                val scrollScope = c0.t_2(receiver as w.k1_2, gridState, 1)
                // Items to teleport scale with the number of slots per line
                val teleportItems = (gridState.e.value as d0.p_2).j * 100
                val density = (gridState.e.value as d0.p_2).i
                e0.s0_2.a(scrollScope, index, teleportItems, density)
            }
            3 -> {
                val store = (target as PlayerViewModel2).settingsStore
                val enabled = (argument as LiveTvAction.OnSetPersistAudioAmplification).enabled
                // The index is saved as the value only while amplification is enabled; disabling
                // writes null.
                val value: Int? = if (enabled) index else null
                store.dataStore.edit(PlayerSettingsEdit(0, store, value, null, enabled))
            }
            4 -> {
                val state = target as ProfilePinViewModel
                val verified = state.isPinVerifiedState
                // Profiles are reloaded only when the PIN is not verified and no load job is
                // running, so concurrent calls share one reload.
                if (!verified.value) {
                    val loadJob = state.loadJob
                    if (loadJob == null || !loadJob.isActive) {
                        state.reloadProfiles()
                    }
                }
                // Waits for any reload to finish before reading `adultPin`, so the callback sees
                // fresh data.
                state.loadJob?.join()
                (argument as PinResultCallback).invoke(
                    !verified.value || state.adultPin.value[index] == true
                )
            }
            5 -> {
                val state = target as ProfilePinViewModel
                val known = state.profileStore.activateProfile(index)
                // An unknown profile stops here, before the wait and the callback.
                if (!known) {
                    Log.e("ProfileSelectionVM", "Cannot activate unknown profile $index")
                    return Unit
                }
                // Waits at most 5000 ms for the profile to become active; null means the timeout
                // elapsed.
                val activeId: Int? = withTimeoutOrNull(5000L, ProfileWaitLambda(state, index, null, 5))
                if (activeId == null) {
                    Log.e("ProfileSelectionVM", "Timed out waiting for profile $index to become active")
                } else {
                    (argument as () -> Unit).invoke()
                }
            }
            6 -> {
                // Waits one frame first, so the requester is attached before focus is requested.
                withFrameNanos(FrameCallback(26))
                val focusRequesters = argument as List<FocusRequester>
                // An index past either end yields null and does nothing, and any exception from
                // the request is discarded.
                runCatching {
                    focusRequesters.getOrNull(index)?.requestFocus()
                }
            }
            7 -> {
                val focusRequesters = target as List<FocusRequester>
                withFrameNanos(FrameCallback(26))
                // Skipped while the suppression flag is true or the index falls outside the list.
                if (!(argument as MutableState<Boolean>).value && index >= 0 && index < focusRequesters.size) {
                    try {
                        focusRequesters[index].requestFocus()
                    } catch (e: Exception) {
                        // Ignored
                    }
                }
            }
            8 -> {
                val listState = target as c0.x
                val next = index + 1
                val lastIndex = (argument as State<CatalogOrderUiState>).value.items.lastIndex
                // Moves to the next item, clamped to the last one; for example, with 5 items and
                // index 4 the target stays 4.
                listState.f(if (next > lastIndex) lastIndex else next)
            }
            9 -> {
                val collections = (target as List<Collection>).toMutableList()
                // Moves the collection one place later: with [A, B, C] and index 0 the saved order
                // is [B, A, C].
                collections.add(index + 1, collections.removeAt(index))
                (argument as CollectionsEditorViewModel).collectionsStore.save(collections)
            }
            10 -> {
                val viewModel = target as CatalogViewModel
                val source = argument as CollectionCatalogSource
                val uiState = viewModel.uiState
                val addons: List<Addon> = viewModel.addonRepository.observeAddons().first()
                // When no addon matches, the row is marked with an error, both row callbacks run,
                // and nothing is loaded.
                var addon: Addon = addons.firstOrNull { it.id == source.addonId } ?: run {
                    uiState.update { state ->
                        val rows = state.rows.toMutableList()
                        // The row is updated only when the index is in range, but the callbacks
                        // run either way.
                        if (index < rows.size) {
                            rows[index] = rows[index].copy(
                                items = null,
                                isLoading = false,
                                error = viewModel.context.getString(R.string.error_addon_not_found),
                            )
                        }
                        state.copy(rows = rows)
                    }
                    viewModel.onRowsChanged()
                    viewModel.onRowLoadFinished()
                    return Unit
                }
                var descriptor: CatalogDescriptor? = addon.catalogs.firstOrNull {
                    it.id == source.catalogId && it.apiType == source.type
                }
                if (descriptor == null) {
                    // Retry with the first part of a comma-separated catalog id
                    descriptor = addon.catalogs.firstOrNull {
                        // For example, an id of "top,movie" retries as "top".
                        it.id == source.catalogId.substringBefore(",") && it.apiType == source.type
                    }
                }
                if (descriptor == null) {
                    // Look for the catalog in any other addon
                    for (candidate in addons) {
                        val match = candidate.catalogs.firstOrNull {
                            it.id == source.catalogId && it.apiType == source.type
                        }
                        if (match != null) {
                            addon = candidate
                            descriptor = match
                            break
                        }
                    }
                }
                val row = uiState.value.rows.getOrNull(index)
                val name = descriptor?.name
                    ?: row?.title?.takeIf { it != row.catalogId }
                    ?: source.catalogId
                val supportsSkip = descriptor?.supportsExtra("skip") ?: false
                // Without a descriptor, paging defaults to a step of 100 and no skip support.
                val skipStep = descriptor?.skipStep() ?: 100
                CatalogRepository.loadCatalog(
                    viewModel.catalogClient, addon.baseUrl, addon.id, addon.displayName,
                    source.catalogId, name, source.type, 0, skipStep, supportsSkip
                ).collect(RowPageCollector(viewModel, index, 0))
            }
            else -> {
                val row = target as CatalogRow
                val viewModel = argument as CatalogViewModel
                val nextPage = row.currentPage + 1
                // For example, a step of 100 with current page 2 requests page 3 at skip 300.
                val skip = row.skipStep * nextPage
                CatalogRepository.loadCatalog(
                    viewModel.catalogClient, row.addonBaseUrl, row.addonId, row.addonName,
                    row.catalogId, row.catalogName, row.apiType, skip, row.skipStep, row.supportsSkip
                ).collect(RowPageCollector(viewModel, index, 1))
            }
        }
        return Unit
    }
}
