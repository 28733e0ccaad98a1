/*
 * Runs one of many suspendable jobs, chosen by the integer caseIndex given at construction, so
 * that a single function type can stand in for many small coroutine bodies. Each job casts owner
 * and payload to the types it expects, so the index and these two values must match, or a
 * ClassCastException is thrown at run time. Most jobs read or update a view model's state flow,
 * call a repository, or write one DataStore edit. The detail-loading job lives in its own method.
 */
@file:Suppress("UNCHECKED_CAST")

package ui

import android.util.Log
import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.data.local.AppearanceStore
import com.alsario.tvv3.data.local.HomeSettingsStore
import com.alsario.tvv3.data.local.QueueWatchedOpsEdit
import com.alsario.tvv3.data.local.SaveHiddenCatalogsEdit
import com.alsario.tvv3.data.local.SaveLockEnabledEdit
import com.alsario.tvv3.data.local.SettingsStore
import com.alsario.tvv3.data.local.lockDataStore
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.WatchedPendingOp
import common.LoadSuccess
import details.DetailsViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import profiles.ProfileSelectionViewModel
import progress.WatchProgressRepository
import app.account.AlsaRioMapper
import sections.SectionRail
import sections.SectionUiState
import sections.SectionViewModel
import tasks.CountingCollector
import tasks.FirstResultFilter
import tasks.PreferencesEdit
import viewmodel.AppearanceViewModel
import viewmodel.HomeSettingsViewModel
import viewmodel.LockSettingsViewModel
import viewmodel.SettingsViewModel

/**
 * Acts as a suspend function of one argument, so instances can be passed wherever such a lambda is
 * expected; owner is null for jobs that need only the payload.
 */
class ChannelActionJob(
    private val caseIndex: Int,
    private val owner: Any?,
    private val payload: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Used for jobs that read only payload and input; any job that casts owner will fail with this
     * constructor.
     */
    constructor(caseIndex: Int, payload: Any?) : this(caseIndex, null, payload)

    /**
     * Binds job 0: the view model becomes owner and the Result-returning action becomes payload.
     */
    constructor(viewModel: ChannelListViewModel, action: suspend () -> Result<*>) : this(0, viewModel, action)

    /**
     * Binds job 6: data is stored as owner and transform as payload, the reverse of the argument
     * order.
     */
    constructor(transform: suspend (Any?) -> Any?, data: l4.c_2<*>) : this(6, data, transform)

    override suspend fun invoke(input: Any?): Any? = run(input)

    /**
     * The input argument is used only by the jobs that take a producer scope, a flow collector or
     * a value to emit; the others ignore it and return Unit.
     */
    suspend fun run(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = owner as ChannelListViewModel
                // The busy flag is raised before the action and cleared after it, so the UI shows
                // progress only while the action suspends; a failed Result still clears it before
                // handleFailure is called.
                viewModel._state.update { it.copy(isBusy = true) }
                val result = (payload as suspend () -> Result<*>).invoke()
                viewModel._state.update { it.copy(isBusy = false) }
                val error = result.exceptionOrNull()
                if (error != null) {
                    ChannelListViewModel.handleFailure(viewModel, error)
                }
                Unit
            }
            1 -> {
                // Only the WAIT_FOR_SYNC mode goes on; any other mode returns at once without the
                // delay or the call on owner.
                if ((payload as b1.f3_2<*>).value != FocusSyncMode.WAIT_FOR_SYNC) {
                    return Unit
                }
                // The call on owner runs only after this fixed 120 ms pause.
                delay(120L)
                try {
                    (owner as u1.x).a()
                } catch (e: Exception) {
                    // Failures here are ignored.
                }
                Unit
            }
            2 -> {
                val viewModel = payload as ProfileSelectionViewModel
                // The finally block clears the loading flag whether the catalog loads or throws,
                // so the flag never stays set after a failure.
                viewModel.isLoadingAvatars = true
                try {
                    val catalog = viewModel._avatarCatalog
                    // On failure the old catalog value stays unchanged and only a log line is
                    // written.
                    catalog.value = viewModel.avatarRepository.getAvatarCatalog()
                } catch (e: Exception) {
                    Log.e("ProfileSelectionVM", "Failed to load avatar catalog", e)
                } finally {
                    viewModel.isLoadingAvatars = false
                }
                Unit
            }
            3 -> {
                (payload as Flow<Any?>).collect(kh.m_2(input as ProducerScope<Any?>, 0))
                Unit
            }
            4 -> {
                val collector = input as FlowCollector<Any?>
                val counter = kotlin.jvm.internal.s_2(0)
                // A shared flow's collect never returns.
                (payload as SharedFlow<Any?>).collect(CountingCollector(counter, collector, 20))
            }
            5 -> {
                // Passes the payload list and the input straight through and returns Unit.
                i.a0_2.e(payload as List<Any?>, input as l4.i_2<Any?>)
                Unit
            }
            // Calls the stored transform with the b field of the owner and returns whatever the
            // transform returns.
            6 -> (payload as suspend (Any?) -> Any?).invoke((owner as l4.c_2<*>).b)
            7 -> {
                val actor = payload as m9.r_2
                // Requires a positive counter at entry; with zero the check throws
                // IllegalStateException before any message is received.
                check(((actor.j_2 as i.d0_2).g as AtomicInteger).get() > 0)
                // Handles one message per pass and stops when the decremented counter reaches
                // zero. With a counter of 3 it receives and consumes three messages, unless more
                // are counted in between.
                do {
                    (actor.g as CoroutineScope).coroutineContext.ensureActive()
                    val consumeMessage = actor.h as suspend (Any?) -> Any?
                    val message = (actor.i_3 as Channel<Any?>).receive()
                    consumeMessage(message)
                } while (((actor.j_2 as i.d0_2).g as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            8 -> {
                (payload as lh.e_2<Any?>).e(input as ProducerScope<Any?>)
                Unit
            }
            9 -> {
                (payload as lh.f_2<Any?, Any?>).i(input as FlowCollector<Any?>)
                Unit
            }
            10 -> {
                (payload as FlowCollector<Any?>).emit(input)
                Unit
            }
            11 -> {
                val repository = owner as WatchProgressRepository
                val ops = payload as List<WatchedPendingOp>
                // Being signed out and a paused sync are handled the same way: nothing is sent and
                // every op is saved to the queue.
                if (!repository.session.isSignedIn() || repository.syncPaused) {
                    // Sync unavailable: keep the ops queued locally.
                    val store = repository.watchedStore
                    val profileId = store.profiles.selection.activeProfileId.value
                    // An empty list writes nothing to the store.
                    if (!ops.isEmpty()) {
                        store.dataStores.forProfile(profileId, "watched_items_preferences")
                            .edit(QueueWatchedOpsEdit(store, ops, null, 0))
                    }
                    return Unit
                }
                // The returned list holds the ops the server took; any op not matched in it counts
                // as failed.
                val synced = repository.watchedSyncApi.pushWatchedOps(ops)
                // An op counts as synced only when both key and queuedAt match. For ops A(k1,t1)
                // and B(k2,t2), with only A echoed back, the failed list is [B].
                val failed = ops.filter { op ->
                    synced.none { it.key == op.key && it.queuedAt == op.queuedAt }
                }
                if (failed.isEmpty()) {
                    return Unit
                }
                Log.w("WatchProgressRepo", "Watched sync: ${failed.size}/${ops.size} ops queued for retry")
                val store = repository.watchedStore
                // Failed ops go to the queue of the profile active at this moment, in its
                // watched_items_preferences store.
                val profileId = store.profiles.selection.activeProfileId.value
                if (!failed.isEmpty()) {
                    store.dataStores.forProfile(profileId, "watched_items_preferences")
                        .edit(QueueWatchedOpsEdit(store, failed, null, 0))
                }
                Unit
            }
            12 -> {
                val section = payload as String
                val viewModel = owner as SectionViewModel
                val state = viewModel._uiState
                // Success and failure are handled in two separate steps below; only one of them
                // changes state for a given result.
                val result = viewModel.sectionApi.getSectionRails(section)
                result.onSuccess { response ->
                    val type = if (section == "series") ContentType.SERIES else ContentType.MOVIE
                    val heroItems = response.heroItems.map { AlsaRioMapper.mapContentItem(it, type).toPreview() }
                    // Rails without items are dropped, so the list may be shorter than the
                    // response's rails.
                    val rails = response.rails.mapNotNull { rail ->
                        if (rail.items.isEmpty()) {
                            null
                        } else {
                            val subtitle = rail.subtitle
                            SectionRail(
                                rail.title,
                                subtitle?.takeUnless { it.isBlank() },
                                AlsaRioMapper.buildCatalogRow(
                                    "section_${section}_${rail.id}",
                                    subtitle ?: "",
                                    type,
                                    rail.items,
                                ),
                            )
                        }
                    }
                    // Success replaces the whole state, which also clears any earlier error flag.
                    state.value = SectionUiState(
                        section = section,
                        isLoading = false,
                        heroItems = heroItems,
                        rails = rails,
                    )
                }
                if (result.exceptionOrNull() != null) {
                    // Failure keeps the earlier hero items and rails and only stops loading and
                    // marks the error.
                    state.update { it.copy(isLoading = false, hasError = true) }
                }
                Unit
            }
            13 -> {
                val viewModel = owner as LockSettingsViewModel
                val repository = viewModel.pinRepository
                val state = viewModel._uiState
                // The verifying flag is set before the PIN check and cleared on both outcomes
                // below.
                state.update { it.copy(isVerifying = true) }
                val verified = repository.verifyPin(payload as String)
                // A wrong PIN leaves the dialog open and the lock setting as it was.
                if (!verified) {
                    state.update { it.copy(isVerifying = false, pinError = true) }
                    return Unit
                }
                // The new value is the inverse of the current lock setting, so each correct PIN
                // toggles the lock.
                val enabled = !viewModel.lockSettings.lockEnabled.value
                val source = repository.localSource
                // The edit suspends until it is written, so the dialog closes only after the new
                // setting is saved.
                source.context.lockDataStore.edit(SaveLockEnabledEdit(source, enabled, null, 0))
                state.update { it.copy(isVerifying = false, showPinDialog = false, pinError = false) }
                Unit
            }
            14 -> {
                // Cases 14 and 15 differ only in the integer handed to PreferencesEdit; the
                // payload is the value given to the edit, and the call suspends until it
                // completes.
                val store = (owner as HomeSettingsViewModel).homeSettingsStore
                HomeSettingsStore.dataStoreOf(store).edit(PreferencesEdit(8, store, payload, null))
                Unit
            }
            15 -> {
                val store = (owner as HomeSettingsViewModel).homeSettingsStore
                HomeSettingsStore.dataStoreOf(store).edit(PreferencesEdit(7, store, payload, null))
                Unit
            }
            16 -> {
                val viewModel = owner as HomeSettingsViewModel
                val catalogId = payload as String
                // The list toggles membership: with hidden ids [a, b], toggling a gives [b] and
                // toggling c gives [a, b, c].
                val ids = viewModel.uiState.value.hiddenCatalogIds.toMutableList()
                // remove takes out only the first match, so if a duplicate is present one copy is
                // left before normalizeIds runs.
                if (ids.contains(catalogId)) {
                    ids.remove(catalogId)
                } else {
                    ids.add(catalogId)
                }
                val store = viewModel.homeSettingsStore
                // The list is normalized before saving, so the stored value comes from
                // normalizeIds, not from the toggled list as is.
                val normalized = HomeSettingsStore.normalizeIds(ids)
                HomeSettingsStore.dataStoreOf(store).edit(SaveHiddenCatalogsEdit(normalized, store, null, 0))
                Unit
            }
            17 -> {
                // Cases 17 to 26 share this shape: one edit of the settings store with the
                // payload, differing only in the integer handed to PreferencesEdit.
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(14, store, payload, null))
                Unit
            }
            18 -> {
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(16, store, payload, null))
                Unit
            }
            19 -> {
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(17, store, payload, null))
                Unit
            }
            20 -> {
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(20, store, payload, null))
                Unit
            }
            21 -> {
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(22, store, payload, null))
                Unit
            }
            22 -> {
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(18, store, payload, null))
                Unit
            }
            23 -> {
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(19, store, payload, null))
                Unit
            }
            24 -> {
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(21, store, payload, null))
                Unit
            }
            25 -> {
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(15, store, payload, null))
                Unit
            }
            26 -> {
                val store = (owner as SettingsViewModel).settingsStore
                SettingsStore.dataStoreOf(store).edit(PreferencesEdit(13, store, payload, null))
                Unit
            }
            27 -> {
                // Same shape as the settings cases, but writes to the appearance store.
                val store = (owner as AppearanceViewModel).appearanceStore
                AppearanceStore.dataStoreOf(store).edit(PreferencesEdit(26, store, payload, null))
                Unit
            }
            28 -> loadMetaDetails()
            else -> {
                // Every index not listed above, including negative ones, reaches this branch.
                sb.f_2.e(owner as p3.n_2, af.l_2(26, payload as v1.b_2))
                Unit
            }
        }
    }

    /**
     * Fills the details state from the first meta result picked by the filter, and only in fields
     * that are still empty. A non-success result leaves the state as it is.
     */
    private suspend fun loadMetaDetails(): Any? {
        val viewModel = owner as DetailsViewModel
        val result = viewModel.metaRepository.observeMeta(viewModel.contentType, payload as String)
            .first(FirstResultFilter(2, 16, null))
        if (result is LoadSuccess<*>) {
            val meta = result.data as Meta
            // An empty genre list gives null rather than an empty label; [Drama, Crime] gives
            // Drama • Crime.
            val genres = meta.genres.takeIf { it.isNotEmpty() }?.joinToString(" \u2022 ")
            // Keeps the text before the first dash, so 2019-05-01 gives 2019; a blank result
            // becomes null.
            val releaseYear = meta.releaseInfo?.substringBefore("-")?.takeUnless { it.isBlank() }
            val episode = viewModel.episode
            val season = viewModel.season
            // With both season and episode set, runtime comes only from the matching video, and is
            // null when no video matches, without falling back to the meta runtime.
            val runtime: Int? = if (season != null && episode != null) {
                meta.videos.firstOrNull { it.season == season && it.episode == episode }?.runtime
            } else {
                // Runtime text such as "1h 30m", "95 min" or "95".
                meta.runtime?.trim()?.let { text ->
                    if (text.contains('h') || text.contains('m')) {
                        // For 1h 30m this gives hours 1 and minutes 30, so the total is 90. For 95
                        // min, hours is 0 and the total is 95.
                        val hours = Regex("(\\d+)\\s*h").find(text)?.groupValues?.get(1)?.toIntOrNull() ?: 0
                        val minutes = Regex("(\\d+)\\s*m").find(text)?.groupValues?.get(1)?.toIntOrNull() ?: 0
                        val total = hours * 60 + minutes
                        // A total of zero, as in 0h, falls through to the plain number search
                        // below, which here returns 0.
                        if (total > 0) {
                            return@let total
                        }
                    }
                    // Text with no h or m, such as 95, is read as minutes from its first run of
                    // digits; text with no digits gives null.
                    Regex("(\\d+)").find(text)?.groupValues?.getOrNull(1)?.toIntOrNull()
                }
            }
            viewModel._uiState.update { current ->
                val poster = current.poster ?: meta.poster
                val backdropUrl = current.backdropUrl ?: meta.backdropUrl
                val logo = current.logo ?: meta.logo
                val genresLabel = current.genresLabel?.takeUnless { it.isBlank() } ?: genres
                val year = current.releaseYear?.takeUnless { it.isBlank() } ?: releaseYear
                val runtimeMinutes = current.runtimeMinutes ?: runtime
                // When nothing would change, the same state object is returned, so no new copy is
                // made.
                if (current.poster != poster || current.backdropUrl != backdropUrl || current.logo != logo ||
                    current.genresLabel != genresLabel || current.releaseYear != year ||
                    current.runtimeMinutes != runtimeMinutes
                ) {
                    current.copy(
                        poster = poster,
                        backdropUrl = backdropUrl,
                        logo = logo,
                        runtimeMinutes = runtimeMinutes,
                        genresLabel = genresLabel,
                        releaseYear = year,
                    )
                } else {
                    current
                }
            }
        }
        return Unit
    }
}
