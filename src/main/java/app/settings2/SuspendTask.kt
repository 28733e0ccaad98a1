/*
 * Packs many unrelated coroutine bodies behind one integer switch. Each caller builds an instance
 * with a kind number and up to three untyped inputs, and invoke casts those inputs back to the
 * types that kind expects. The receiver passed to invoke is read only by the kinds that need a
 * scope or a pointer context, such as 6, 8, 14, 17, 19, 21 and 25. Some kinds build further tasks,
 * so kind 15 wraps its block in a kind 14 task. Every field is fixed at construction, so a wrong
 * kind or a wrong field order fails with a ClassCastException only when the task runs.
 */
package app.settings2

import ads.AdViewModel
import advertising.TrackEventTask
import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import banner.showBanner
import com.alsario.tvv3.core.kiosk.KioskBootReceiver
import com.alsario.tvv3.data.local.CollectionEdit
import com.alsario.tvv3.data.local.StateCollector
import com.alsario.tvv3.domain.model.AdEvent
import com.alsario.tvv3.domain.model.AdFormat
import com.alsario.tvv3.domain.model.AdPlacement
import com.alsario.tvv3.domain.model.AppTheme
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.Collection
import app.error.ErrorMessages
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.catalog6.CollectionUiState as CollectionForm
import app.catalog6.CollectionViewModel as CollectionsViewModel
import library.ExportTask
import app.catalog6.CollectionsEditorViewModel as ExportViewModel
import lists.ListStateReader
import overlays.OverlayTask
import player.PlaybackItem
import player.PlaybackViewModel
import progress.ProgressRepository
import readers.StateReader
import remote.RemoteItem
import remote.RemoteViewModel
import remote.SyncMonitor
import shared.EditTask
import shared.ValueCollector
import snapshots.ValueReader
import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto as Ticket
import tickets.TicketViewModel

/**
 * One suspend block for many call sites; [kind] selects the body, the other fields hold its inputs.
 */
class SuspendTask(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Unit {

    /**
     * Leaves target null, so it fits only kinds whose body never reads target, such as 0, 7, 14 or
     * 22.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(null, first, second, kind)

    /**
     * Leaves target and first null, which fits kinds such as 4 and 6 that read only second and the
     * receiver.
     */
    constructor(kind: Int, second: Any?) : this(null, null, second, kind)

    /**
     * Always builds kind 21: the lifecycle goes to first and the flow to second, matching the
     * casts in that branch.
     */
    constructor(lifecycle: Lifecycle, flow: Flow<*>) : this(null, lifecycle, flow, 21)

    /**
     * Always builds kind 19, which joins the job before it runs the block.
     */
    constructor(job: Job, block: suspend (CoroutineScope) -> Unit) : this(null, job, block, 19)

    /**
     * Always builds kind 18, with the block in target, the pointer in first and the velocity in
     * second.
     */
    constructor(block: suspend (w.g1_2, v1.a_2) -> Unit, pointer: w.g1_2, velocity: j2.v_2) :
        this(block, pointer, velocity, 18)

    /**
     * The suppression covers casts to generic and function types, such as Channel<Unit> and
     * State<Boolean>, which the runtime cannot check until the values are used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val owner = first as SettingsViewModel2
                val theme = second as AppTheme
                val preferences = owner.themePreferences
                // The theme is saved locally first, so the change persists even when sync is off
                // or the remote call fails.
                (preferences.dataStore as DataStore<Preferences>).edit(EditTask(27, preferences, theme, null))
                if (!owner.uiState.value.themesAreServerManaged) return
                // Best effort: a failed remote update is ignored.
                runCatching {
                    // Sends the lowercased enum name for the currently selected profile id, so a
                    // theme constant DARK would be sent as "dark".
                    owner.repository.setProfileTheme(
                        owner.profiles.activeProfileId.value,
                        theme.name.lowercase(),
                    )
                }
            }
            1 -> {
                val request = first as o0.j
                // The finally block runs x after w and a(), whether they finish, throw or are
                // cancelled; either hook may be null and is then skipped.
                try {
                    request.w?.invoke()
                    (second as p0.e_2).a(request)
                } finally {
                    request.x?.invoke()
                }
            }
            2 -> {
                val viewModel = target as PlaybackViewModel
                val item = second as PlaybackItem
                // first must be a String and is passed right after the profile key, ahead of the
                // item's own fields.
                viewModel.historyStore.save(
                    viewModel.profileKey,
                    first as String,
                    item.title,
                    item.headers,
                    item.imageUrl,
                    item.description,
                    item.durationMs,
                    item.sourceId,
                )
            }
            3 -> {
                val viewModel = target as TicketViewModel
                val ticket = first as Ticket
                val result = viewModel.repository.sendMessage(ticket.id, second as String)
                result.onSuccess { message ->
                    viewModel.state.update { state ->
                        if (state.ticket == ticket) {
                            state.copy(messages = state.messages + message, isSending = false)
                        } else {
                            state.copy(isSending = false)
                        }
                    }
                }
                // The failure path mirrors the success path: sendFailed is set only while the same
                // ticket is still shown.
                if (result.exceptionOrNull() != null) {
                    viewModel.state.update { state ->
                        if (state.ticket == ticket) {
                            state.copy(isSending = false, sendFailed = true)
                        } else {
                            state.copy(isSending = false)
                        }
                    }
                }
            }
            4 -> {
                (second as Channel<Unit>).consumeEach {
                    q2.o1_2.b.set(false)
                    // The pending check is read while holding the lock on n1.l_2.c, and n1.l_2.a()
                    // is called only after that lock is released.
                    val pending = synchronized(n1.l_2.c) {
                        val changes = n1.l_2.j_2.h
                        changes != null && changes.h()
                    }
                    if (pending) {
                        n1.l_2.a()
                    }
                }
            }
            5 -> {
                val viewModel = target as RemoteViewModel
                val value = second as String
                // Clears any earlier error and pending result and shows loading before the
                // request, so a stale error does not linger while it runs.
                viewModel.state.update {
                    it.copy(selectedValue = value, isLoading = true, pendingResult = null, errorMessage = null)
                }
                try {
                    val response = viewModel.api.submit((first as RemoteItem).id)
                    val raw = response.raw()
                    // A non-2xx response builds a message from the error body, the status code and
                    // the status text, then returns without calling complete.
                    if (!raw.isSuccessful) {
                        val body = response.errorBody()?.string()
                        val message = viewModel.errorMessage(body, raw.code, raw.message)
                        viewModel.state.update { it.copy(isLoading = false, errorMessage = message) }
                        return
                    }
                    // The input and entries are reset only when complete(value) returns true.
                    if (viewModel.complete(value)) {
                        viewModel.state.update {
                            it.copy(
                                inputText = "",
                                isLoading = false,
                                pendingResult = null,
                                isConfirmed = false,
                                entries = emptyList(),
                                errorMessage = null,
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Any thrown error, including a network failure, is turned into a readable
                    // message through ErrorMessages.
                    viewModel.state.update {
                        it.copy(isLoading = false, errorMessage = ErrorMessages.messageForThrowable(e, viewModel.context))
                    }
                }
            }
            6 -> {
                val scope = receiver as CoroutineScope
                val viewModel = second as RemoteViewModel
                // The first heartbeat waits one minute, and later ones follow once a minute for as
                // long as the scope stays active.
                delay(60000L)
                // failures counts consecutive misses. A successful response resets it to 0, while
                // an error status or a thrown exception adds one. For example, two timeouts
                // followed by a 500 report 1, 2 and then 3.
                var failures = 0
                while (scope.isActive) {
                    val result = runCatching { viewModel.api.heartbeat() }
                    result.onSuccess { response ->
                        if (response.isSuccessful) {
                            failures = 0
                        } else {
                            failures++
                            e7.g_2.o(response.code(), failures)
                        }
                    }
                    if (result.exceptionOrNull() != null) {
                        failures++
                        e7.g_2.p(failures)
                    }
                    delay(60000L)
                }
            }
            7 -> {
                val monitor = second as SyncMonitor
                // A failed fetch gives null. Like a null expected version or matching versions, it
                // ends the task without a resync, so only two known versions that differ trigger
                // one, for example expected 5 and current 6.
                val current = runCatching { monitor.source.fetchVersion() }.getOrNull()
                val expected = first as Long?
                if (current == null || expected == null || current == expected) return
                monitor.resync()
            }
            8 -> {
                val scope = receiver as ProduceStateScope<*>
                val transition = first as s.q1_2<*>
                // Collects until the produceState scope is cancelled, and snapshotFlow emits each
                // time the read snapshot state changes.
                snapshotFlow(ValueReader(4, transition))
                    .collect(StateCollector(scope, transition, second as MutableState<*>, 5))
            }
            9 -> {
                val items = target as List<*>
                // With zero or one item there is nothing to rotate, so the task ends at once.
                if (items.size <= 1) return
                // The first advance comes after 30 s in total (20 s here plus the 10 s loop
                // delay), then every 10 s. The loop ends only when the coroutine is cancelled.
                delay(20000L)
                while (true) {
                    delay(10000L)
                    // Rotation is skipped while the flag is set.
                    if (!(first as State<Boolean>).value) {
                        val index = second as MutableIntState
                        // The index wraps to the start: with 3 items, index 2 becomes (2 + 1) % 3
                        // = 0.
                        showBanner((index.intValue + 1) % items.size, index)
                    }
                }
            }
            10 -> {
                val transitionState = second as s.z0_2
                (s.t1_2.b.value as n1.u_2).d(transitionState, s.t1_2.a, transitionState.l)
                // Inside the lock, the value of g is written to i_3 and used to resume any stored
                // continuation. Clearing n right after means a continuation stored there is
                // resumed only once.
                transitionState.o.withLock {
                    transitionState.i_3 = transitionState.g.value
                    transitionState.n?.resume(transitionState.g.value)
                    transitionState.n = null
                }
            }
            11 -> {
                val scope = receiver as CoroutineScope
                snapshotFlow(StateReader(first as State<*>, 6))
                    .collect(ValueCollector(second as s.c_2<*, *>, scope, 24))
            }
            // second may be null, and then only the call on target runs.
            12 -> {
                (target as y.k_2).a(first as y.l_2)
                (second as hh.n0_2?)?.a()
            }
            13 -> {
                (target as y.k_2).a(first as y.j)
                (second as hh.n0_2?)?.a()
            }
            14 -> {
                val state = first as w.k_2
                // The flag d is true exactly while the block runs, and finally resets it even on
                // an exception or cancellation.
                state.d.value = true
                try {
                    (second as suspend (w.k1_2) -> Unit)(receiver as w.k1_2)
                } finally {
                    state.d.value = false
                }
            }
            15 -> {
                val state = target as w.k_2
                // Wraps the block as a kind 14 task, so the d flag is set around it wherever it
                // runs.
                val block = SuspendTask(14, state, second)
                coroutineScope(fc.n_2(first as u.f1_2, state.c, block, state.b, null))
            }
            16 -> {
                (first as w.h0_2).invoke(u.r_2(receiver as w.c2_2, second as w.e2_2, 4))
            }
            17 -> {
                val node = first as w.e2_2
                // The receiver is stored on the node before the block runs, so the block can reach
                // it.
                node.k = receiver as w.k1_2
                (second as suspend (w.c2_2) -> Unit)(node.l)
            }
            18 -> {
                (target as suspend (w.g1_2, v1.a_2) -> Unit)(first as w.g1_2, v1.a_2((second as j2.v_2).c))
            }
            19 -> {
                // The block starts only after the job completes, and it runs with the caller's
                // scope. join returns normally even when the job failed or was cancelled.
                val scope = receiver as CoroutineScope
                (first as Job).join()
                (second as suspend (CoroutineScope) -> Unit)(scope)
            }
            20 -> {
                val bootReceiver = target as KioskBootReceiver
                val context = first as Context
                val pendingResult = second as BroadcastReceiver.PendingResult
                // finally always calls finish, so the broadcast's pending result is released on
                // every path, including both early returns and any exception.
                try {
                    // Nothing else runs when kiosk mode is off.
                    if (!bootReceiver.kioskModeDataStore.readKioskMode()) return
                    if (bootReceiver.shouldLaunch(context)) {
                        // The launch step runs on the main thread. e7.g_2.o() is reached only when
                        // kiosk mode is on but shouldLaunch returns false.
                        withContext(Dispatchers.Main, SuspendBlock(15, context, null))
                        return
                    }
                    e7.g_2.o()
                } finally {
                    pendingResult.finish()
                }
            }
            21 -> {
                // repeatOnLifecycle collects the flow each time the lifecycle reaches STARTED and
                // cancels that collection when it falls below. It suspends until the lifecycle is
                // destroyed.
                val scope = receiver as ProduceStateScope<*>
                (first as Lifecycle).repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    b1.b3_2(second as Flow<*>, scope, null, 2),
                )
            }
            22 -> {
                val viewModel = second as AdViewModel
                // A null placement ends the task without presenting anything.
                val placement = first as AdPlacement? ?: return
                // Only house fullscreen placements are delayed and shown through an overlay, while
                // every other format is presented at once.
                if (placement.format != AdFormat.HOUSE_FULLSCREEN) {
                    viewModel.present(placement, null)
                    return
                }
                if (placement.delaySeconds > 0) {
                    // The delay is given in seconds, so 5 means a 5000 ms wait. Zero or a negative
                    // value skips the wait.
                    delay(placement.delaySeconds * 1000L)
                }
                // The overlay is launched in viewModelScope, so it follows the view model's
                // lifetime rather than this coroutine's.
                viewModel.viewModelScope.launch(block = OverlayTask(3, viewModel, placement, null))
            }
            23 -> {
                val elapsed = target as MutableIntState
                while (true) {
                    // The check comes before each wait. With houseDurationSeconds 3 and elapsed
                    // starting at 0, the callback gets false after about 3 s, and a duration of 0
                    // or less triggers it at once.
                    if (elapsed.intValue >= (first as AdPlacement).houseDurationSeconds) {
                        (second as (Boolean) -> Unit)(false)
                        return
                    }
                    delay(1000L)
                    elapsed.intValue = elapsed.intValue + 1
                }
            }
            24 -> {
                val repository = (target as AdViewModel).adRepository
                val tracker = repository.repository
                val placementId = (first as AdPlacement).id
                // Tracking runs on the IO dispatcher with the controller's device type (the app
                // type each reported event carries, as with impressions) and suspends until it
                // finishes.
                withContext(
                    Dispatchers.IO,
                    TrackEventTask(tracker, placementId, second as AdEvent, repository.deviceType, null),
                )
            }
            25 -> {
                val scope = receiver as CoroutineScope
                val downloadManager = first as DownloadManager
                val updates = second as Channel<Unit>
                // Polls once a second and signals while any download is running.
                while (scope.isActive) {
                    delay(1000L)
                    // trySend never suspends, so a channel that cannot take the signal drops it
                    // rather than stalling this once-a-second poll.
                    if (downloadManager.currentDownloads.any { it.state == Download.STATE_DOWNLOADING }) {
                        updates.trySend(Unit)
                    }
                }
            }
            26 -> {
                (target as ProgressRepository).update(first as String, second as Long?)
            }
            27 -> {
                val store = (first as CollectionsViewModel).collectionStore
                val form = target as CollectionForm
                // A blank name, including one of only whitespace, falls back to a fixed default,
                // and a blank backdrop is stored as null.
                val title = if (form.name.isBlank()) "Untitled Collection" else form.name
                val backdrop = if (form.backdrop.isBlank()) null else form.backdrop
                // A new collection's form has no id yet; it gets a random one, as the view model's
                // own save gives it.
                val collection = Collection(
                    form.collectionId.ifBlank { java.util.UUID.randomUUID().toString() },
                    title,
                    form.folders,
                    form.pinAbove,
                    form.showAllTab,
                    form.viewMode,
                    backdrop,
                    form.focusGlow,
                )
                // The last CollectionEdit argument is 0 for a new collection and 1 for an existing
                // one. The callback runs only after the edit has been written.
                if (form.isNew) {
                    store.store().edit(CollectionEdit(store, collection, null, 0))
                } else {
                    store.store().edit(CollectionEdit(store, collection, null, 1))
                }
                (second as () -> Unit).invoke()
            }
            28 -> {
                val status = second as MutableState<String>
                try {
                    // The export runs on IO. status becomes "saved" only if the export returns
                    // normally, and any Exception sets it to "failed".
                    withContext(Dispatchers.IO, ExportTask(target as ExportViewModel, first as Context, null, 0))
                    status.value = "saved"
                } catch (e: Exception) {
                    status.value = "failed"
                }
            }
            else -> {
                // Every kind not matched above takes this branch, not only 29, and casts target to
                // d0.x.
                val listState = target as d0.x
                kh.t0_2.l(snapshotFlow(ListStateReader(listState, 2)))
                    .collect(ValueCollector(first as CatalogRow, second as () -> Unit, 26))
            }
        }
    }
}
