/*
 * Runs about thirty unrelated suspendable tasks through one resumable state machine. [variant]
 * picks the body, [target] and [held] carry the objects it was started with, and [label] records
 * which step a body must continue from after it returned COROUTINE_SUSPENDED. Callers get a fresh
 * instance from create, often through invoke, and invokeSuspend then dispatches on variant. Every
 * body starts at label 0 and sets label before each suspending call, so re-entry jumps to the
 * matching branch. The bodies cover player subtitles and settings, backend sync pushes and pulls,
 * profile loading, list scrolling and UI state updates.
 */
package app.detail

import android.os.SystemClock
import android.util.Log

import app.push.CatalogViewModel
import app.push.CombineTransform
import com.alsario.tvv3.data.local.CombinedFlow
import com.alsario.tvv3.data.local.FlowWatchBlock
import com.alsario.tvv3.data.local.ContinueWatchingSettingsStore as LocalStore
import com.alsario.tvv3.data.local.LocalStoreBlock
import com.alsario.tvv3.data.local.PlayerSettingsDefaults
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.data.local.PlayerSettingsWrite
import com.alsario.tvv3.data.local.PreferencesStore
import com.alsario.tvv3.data.local.RecentItemsStore
import com.alsario.tvv3.data.local.NoticeEntry as TransientMessage
import com.alsario.tvv3.domain.model.SavedLibraryItem
import com.alsario.tvv3.domain.model.Subtitle
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.alsario.AlsaRioAddFavoriteRequestDto
import com.alsario.tvv3.alsario.AlsaRioFavoriteEnvelopeDto
import com.alsario.tvv3.alsario.AlsaRioProgressSaveRequestDto
import app.home.BrowseActions
import app.home.CatalogUiState as BrowseUiState
import app.home.HomeViewModel2 as BrowseViewModel
import app.home.HomeStateUpdater as ResumedWork
import app.home.ScrollPosition
import lists.ListStateReader
import app.kids.ScrollTracker
import shared.ValueCollector
import app.catalog.ui.DetailItem
import app.catalog.ui.DetailViewModel
import app.sync.LibrarySyncService as LibraryApiSyncService
import app.sync.libraryApiType
import app.sync.ProfileRequestBlock
import app.sync.ProfileSyncService
import app.sync.WatchProgressSyncService
import news.NewsUiState as NotificationsUiState
import news.NewsViewModel as NotificationsViewModel
import app.profile.ProfileViewModel
import app.player2.ClockConstants
import app.player2.LookupResult
import app.player2.PendingSyncQueue
import app.player2.PlaybackInfo
import app.player2.PlayerUiState
import app.player2.PlayerViewModel
import app.player2.ProgressSaver
import app.player2.QueryLookup
import app.player2.SubtitleActions
import app.player2.SubtitleDefaults
import app.player2.SubtitleLanguages
import app.player2.SubtitleLoader
import app.player2.SubtitleMerger
import app.player2.SyncQueueState
import app.account.NewsItemUi as NotificationItem
import kh.i
import kh.j
import kh.k
import app.downloads.OfflineDownloadManager as ItemTracker
import app.downloads.DownloadState as TrackStatus

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body shared by several launch sites; [variant] selects which body runs,
 * [held] and [target] carry the values it was started with.
 */
@Suppress("UNCHECKED_CAST")
class SyncCoroutine : be.j, ke.n_2 {
    /**
     * Chooses the body in create and invokeSuspend. Values 0 to 28 have their own branches, and
     * anything else falls to the last branch, which create always rebuilds as 29.
     */
    @JvmField
    val variant: Int

    /**
     * Holds a captured value at start. While a body is suspended it can also hold what that body
     * needs after resuming, such as a batch, a scope or the defaults object. Several bodies set it
     * to null before their last suspension so the value is not kept alive.
     */
    @JvmField
    var held: Any? = null

    /**
     * Second captured object. It never changes after construction and is cast back to the type the
     * variant expects every time a body reads it.
     */
    @JvmField
    val target: Any?

    @JvmField
    var label: Int = 0

    /**
     * Used by variants that capture two objects. create passes held and target through unchanged,
     * so each run gets its own label starting at 0.
     */
    constructor(variant: Int, held: Any?, target: Any?, completion: zd.c_2<*>?) : super(2, completion) {
        this.variant = variant
        this.held = held
        this.target = target
    }

    /**
     * Leaves held null. create fills it afterwards with the incoming argument for variants 3, 4,
     * 5, 20, 25 and the last branch.
     */
    constructor(variant: Int, target: Any?, completion: zd.c_2<*>?) : super(2, completion) {
        this.variant = variant
        this.target = target
    }

    // The preference value to write is kept in [label].
    constructor(store: PreferencesStore, value: Int, completion: zd.c_2<*>?) : super(2, completion) {
        // Variant 5 stores its int in label rather than in a separate field. Its body reads label
        // only as that value and never as a resume point, and create hands label on to the copy it
        // builds.
        variant = 5
        target = store
        label = value
    }

    /**
     * Body of variant 23. It marks the player state, loads and merges subtitle tracks, publishes
     * them, restores the previous selection or falls back to the preferred languages, and writes
     * any exception message into the UI state. Normal paths return Unit from inside the attempt
     * block, so only a caught exception reaches the code after it.
     */
    private fun reloadSubtitles(result: Any?): Any? {
        val viewModel = target as PlayerViewModel
        val source: PlayerViewModel
        // Label 0 is the first entry. Label 1 is a resume after the load, and then the view model
        // kept in held is reused as the merge source.
        when (label) {
            0 -> {
                sb.f_2.A(result)
                // Compare-and-retry update: the loop re-reads uiState.value and rebuilds the copy
                // until i accepts it, so a concurrent change is never overwritten with a stale
                // copy.
                val uiState = viewModel.playerController.mutableUiState
                do {
                    val current = uiState.value
                } while (!uiState.i(current,
                        (current as PlayerUiState).copy(isLoadingSubtitle = true, subtitleError = null)))
                // On a first entry the merge source is the target view model itself.
                source = viewModel
            }
            // After a resume, target is not re-read for the source; the value saved in held before
            // suspending is used instead.
            1 -> source = held as PlayerViewModel
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The block yields the Exception caught in either try, so both failure points share the
        // single error-reporting update below.
        val failure: Exception = run attempt@{
            val subtitles: ArrayList<*>
            val request: Any?
            try {
                val fetched: Any?
                if (label == 0) {
                    held = viewModel
                    label = 1
                    SubtitleLoader.load(viewModel, null)
                    fetched = wd.w_2.f
                } else {
                    sb.f_2.A(result)
                    fetched = result
                }
                // The fetched value must be a List; any other value throws a ClassCastException,
                // which the catch below turns into the failure path.
                subtitles = SubtitleMerger.merge(source, fetched as List<*>)
                subtitles.size
                request = viewModel.playerController.playbackRequest
            } catch (e: Exception) {
                return@attempt e
            }
            // A second try covers the state updates and the selection restore, so their exceptions
            // are also reported through the message update at the end.
            val uiState = viewModel.playerController.mutableUiState
            try {
                if (request != null) {
                    request
                }
                // Publishes the merged list into the UI state with the same retry pattern, before
                // any selection is restored.
                do {
                    val current = uiState.value
                } while (!uiState.i(current,
                        (current as PlayerUiState).copy(addonSubtitles = subtitles as List<Subtitle>, isLoadingSubtitle = false)))
                // Restoration only runs when a subtitle was selected before the reload. Otherwise
                // the preferred-language defaults below decide.
                val selected = viewModel.playerController.selectedSubtitle
                if (selected != null) {
                    // Prefer the same track id, then any track in a matching language.
                    var match = subtitles.firstOrNull { (it as Subtitle).id == selected.id } as Subtitle?
                    if (match == null) {
                        // Fallback match by language through SubtitleLanguages.matches. For
                        // example, if the old track id is gone but a merged track shares its
                        // language, that track is chosen. The first match in list order wins.
                        match = subtitles.firstOrNull {
                            SubtitleLanguages.aliases
                            SubtitleLanguages.matches((it as Subtitle).lang, selected.lang)
                        } as Subtitle?
                    }
                    // When neither the id nor the language matches, the code falls through to the
                    // preferred-language defaults.
                    if (match != null) {
                        match.id
                        // The flag is set before select is called, so that whatever select
                        // triggers can tell a restore apart from a user choice.
                        viewModel.playerController.restoringSubtitle = true
                        SubtitleActions.select(viewModel, match)
                        do {
                            val current = uiState.value
                        } while (!uiState.i(current,
                                (current as PlayerUiState).copy(selectedSubtitleIndex = -1, selectedAddonSubtitle = match)))
                        // Returns early so the preferred-language defaults do not replace the
                        // restored track.
                        return Unit
                    }
                }
                // Both languages are read from the latest UI state, so any value published just
                // above is already visible here.
                SubtitleDefaults.applyPreferred(viewModel, (uiState.value as PlayerUiState).subtitleLanguage,
                        (uiState.value as PlayerUiState).subtitleFallbackLanguage)
                SubtitleDefaults.refresh(viewModel)
                return Unit
            } catch (e: Exception) {
                return@attempt e
            }
        }
        // Only reached with a caught exception. Its message, which may be null, goes into the UI
        // state through the same retry loop.
        val uiState = viewModel.playerController.mutableUiState
        do {
            val current = uiState.value
        } while (!uiState.i(current,
                (current as PlayerUiState).copy(isLoadingSubtitle = false, subtitleError = failure.message)))
        return Unit
    }

    /**
     * Body of variant 27. It repeatedly takes the pending batch, asks the queue's gate whether it
     * may proceed, and processes the batch until nothing is pending. If the gate returns a
     * non-null value, every queue key gets a cooldown and the queue state is cleared.
     */
    private fun drainQueue(result: Any?): Any? {
        val queue = target as PendingSyncQueue
        var blocked = false
        // Label 1 means the gate check suspended and result is its answer. Label 2 means
        // processing suspended, and the loop continues with the next batch.
        when (label) {
            0 -> sb.f_2.A(result)
            // The batch kept in held is needed here, because the gate answer arrives only after
            // the loop that fetched it has been left.
            1 -> {
                val batch = held as List<*>
                sb.f_2.A(result)
                // A non-null gate answer blocks the drain, the same rule as the check inside the
                // loop.
                if (result != null) {
                    blocked = true
                } else {
                    held = null
                    label = 2
                    if (PendingSyncQueue.process(queue, batch, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            2 -> sb.f_2.A(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // When blocked, the loop is skipped and execution goes straight to the cooldown code.
        if (!blocked) {
            while (true) {
                // Batches are fetched fresh on each pass. Example: with two pending batches and a
                // gate returning null, both are processed and the third call returns an empty
                // list, which ends the run with Unit.
                val batch = queue.pending()
                if (batch.isEmpty()) {
                    return Unit
                }
                // held and label are set before the check, so a suspension inside it resumes at
                // label 1 with the batch still available.
                val gate = queue.gate
                held = batch
                label = 1
                val gateResult = gate.check(this)
                if (gateResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // Any non-null answer stops the loop and applies the cooldowns.
                if (gateResult != null) {
                    break
                }
                // held is cleared before processing, because label 2 does not need the batch on
                // resume.
                held = null
                label = 2
                if (PendingSyncQueue.process(queue, batch, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        // Blocked: hold every key back for 15 minutes and clear the queue state.
        val until = SystemClock.elapsedRealtime() + 900000L
        // Cooldowns cover every entry in queue.keys, not only the current batch. Each key gets the
        // same expiry: the elapsed-realtime clock now plus 900000 ms.
        for (key in queue.keys as List<String>) {
            queue.cooldowns.put(key, until)
        }
        // The state reset uses the same compare-and-retry loop, passing the empty value for three
        // collections and zero or false for the remaining fields shown.
        val state = queue.state
        do {
            val current = state.value
            val empty = wd.x.f
        } while (!state.i(current, SyncQueueState.copyWith(current as SyncQueueState, null, null, null, empty, empty, empty, 0L, false, false, null, 783)))
        return Unit
    }

    /**
     * Builds a fresh instance for one run, casting the captured values back to the types the
     * variant uses. A wrong type here throws ClassCastException before the body starts. Only
     * variants 3, 4, 5, 20, 25 and the last branch keep value, by storing it in held.
     */
    override fun create(value: Any?, completion: zd.c_2<*>): zd.c_2<*> {
        when (variant) {
            0 -> return SyncCoroutine(0, held as TrackedItemViewModel, target as String, completion)
            1 -> return SyncCoroutine(1, held as PlayerScreenViewModel, target as b1.d1_2<*>, completion)
            2 -> return SyncCoroutine(2, held as b1.d1_2<*>, target as b1.d1_2<*>, completion)
            // The block to run goes into target and the incoming value into held, matching how
            // body 3 reads them.
            3 -> {
                val coroutine = SyncCoroutine(3, target as ke.n_2, completion)
                coroutine.held = value
                return coroutine
            }
            4 -> {
                val coroutine = SyncCoroutine(4, target as CatalogViewModel, completion)
                coroutine.held = value
                return coroutine
            }
            5 -> {
                // Passes label on as the int to write, so the copy writes the same preference
                // value as the original.
                val coroutine = SyncCoroutine(target as PreferencesStore, label, completion)
                coroutine.held = value
                return coroutine
            }
            6 -> return SyncCoroutine(6, held as ScrollPosition, target as d0.x, completion)
            7 -> return SyncCoroutine(7, held as androidx.lifecycle.w_2, target as BrowseViewModel, completion)
            8 -> return SyncCoroutine(8, held as BrowseViewModel, target as TransientMessage, completion)
            9 -> return SyncCoroutine(9, held as BrowseViewModel, target as LinkedHashMap<*, *>, completion)
            10 -> return SyncCoroutine(10, held as BrowseViewModel, target as ArrayList<*>, completion)
            11 -> return SyncCoroutine(11, held as BrowseViewModel, target as String, completion)
            12 -> return SyncCoroutine(12, held as d0.x, target as ScrollTracker, completion)
            13 -> return SyncCoroutine(13, held as f0.i_2, target as b1.p_2, completion)
            14 -> return SyncCoroutine(14, held as DetailViewModel, target as DetailItem, completion)
            15 -> return SyncCoroutine(15, held as SavedLibraryItem, target as LibraryApiSyncService, completion)
            16 -> return SyncCoroutine(16, target as ProfileSyncService, completion)
            17 -> return SyncCoroutine(17, held as WatchProgress, target as WatchProgressSyncService, completion)
            18 -> return SyncCoroutine(18, held as NotificationsViewModel, target as NotificationItem, completion)
            19 -> return SyncCoroutine(19, held as j2.a0_2, target as t0.r0_2, completion)
            20 -> {
                val coroutine = SyncCoroutine(20, target as ProfileViewModel, completion)
                coroutine.held = value
                return coroutine
            }
            21 -> return SyncCoroutine(21, target as ProfileViewModel, completion)
            22 -> return SyncCoroutine(22, held as Long?, target as b1.k1_2, completion)
            23 -> return SyncCoroutine(23, target as PlayerViewModel, completion)
            24 -> return SyncCoroutine(24, target as PlayerViewModel, completion)
            25 -> {
                val coroutine = SyncCoroutine(25, target as PlayerViewModel, completion)
                coroutine.held = value
                return coroutine
            }
            26 -> return SyncCoroutine(26, held as ke.a_2, target as b1.d1_2<*>, completion)
            27 -> return SyncCoroutine(27, target as PendingSyncQueue, completion)
            28 -> return SyncCoroutine(28, held as QueryLookup, target as String, completion)
            else -> {
                // Every variant number not listed maps to 29, so the copy lands in the last branch
                // of invokeSuspend.
                val coroutine = SyncCoroutine(29, target as u1.x, completion)
                coroutine.held = value
                return coroutine
            }
        }
    }

    /**
     * Two-argument entry point: creates a fresh copy from p1 and the completion p2, then runs its
     * body at once with Unit as the first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            // Variant 5 takes its argument as a p4.b_2 and returns Unit no matter what the body
            // returned.
            5 -> {
                val coroutine = create(p1 as p4.b_2, p2 as zd.c_2<*>) as SyncCoroutine
                coroutine.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> return (create(p1 as hh.z_2, p2 as zd.c_2<*>) as SyncCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Resumable dispatcher: on each call it runs the current variant from the step saved in label,
     * then returns Unit, a Result, or COROUTINE_SUSPENDED when a call inside suspended.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        runBody(result.exceptionOrNull()?.let { sb.f_2.h(it) } ?: result.getOrNull())

    /**
     * The body of invokeSuspend over the raw result: the value a resumed call returned, or its
     * failure as the library keeps it, which sb.f_2.A rethrows.
     */
    fun runBody(result: Any?): Any? {
        when (variant) {
            // Variant 0: reads the feature flag and the tracker status for key, publishes whether
            // either holds, and when one does, collects the tracker's changes for that key.
            0 -> {
                val key = target as String
                val viewModel = held as TrackedItemViewModel
                val tracker = viewModel.tracker
                val flagResult: Any?
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val flags = viewModel.flags
                        label = 1
                        // label is already 1, so a suspending check resumes in the branch that
                        // reads the Boolean from result.
                        flagResult = flags.isEnabled(this)
                        if (flagResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        sb.f_2.A(result)
                        flagResult = result
                    }
                    // Label 2 is only reached after the change collection returned. Nothing
                    // remains to do.
                    2 -> {
                        sb.f_2.A(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val flagEnabled = flagResult as Boolean
                // An item counts as tracked when its status is anything other than NONE. An entry
                // with status NONE behaves the same as no tracking.
                val tracked = ItemTracker.stateOf(tracker.getDownload2(key)) != TrackStatus.NONE
                val uiState = viewModel.uiState
                do {
                    val current = uiState.value
                } while (!uiState.i(current,
                        TrackedItemUiState.copyWith(current as TrackedItemUiState, flagEnabled || tracked, null, 0, false, false, 30)))
                // With both false, no collector is started and the run ends after the state
                // update.
                if (!flagEnabled && !tracked) {
                    return Unit
                }
                val changes = tracker.observeDownloads()
                // The collector is given the view model and key so it can apply each change to
                // this item's state.
                val collector = TrackedItemCollector(viewModel, key, 0)
                label = 2
                if (changes.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Variant 1: if an overlay is showing, waits through the 2500L call and then
            // dispatches dismissOverlay. The overlay is checked only before the wait, not again
            // after it.
            1 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        if (((target as b1.d1_2<*>).value as PlayerScreenState).activeOverlay == null) {
                            return Unit
                        }
                        label = 1
                        if (hh.b0_2.l(2500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (held as PlayerScreenViewModel).onAction(PlayerScreenAction.dismissOverlay)
                return Unit
            }
            // Variant 2: only when controls are visible and the player is both playing and ready
            // does it call with 3000L and then set controlsVisible to false. The three conditions
            // are read only before that call.
            2 -> {
                val screenState = target as b1.d1_2<*>
                val controlsVisible = held as b1.d1_2<Boolean>
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        if (!controlsVisible.value || !(screenState.value as PlayerScreenState).isPlaying ||
                                !(screenState.value as PlayerScreenState).isReady) {
                            return Unit
                        }
                        label = 1
                        if (hh.b0_2.l(3000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                controlsVisible.value = false
                return Unit
            }
            // Variant 3: runs the captured block with the scope stored in held and this as its
            // continuation, and returns Unit once the block completes.
            3 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val scope = held as hh.z_2
                        val block = target as ke.n_2
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 4: combines the store's mapped items with the settings state through
            // CombineTransform and collects the result into a ValueCollector that holds the scope
            // and the view model.
            4 -> {
                val viewModel = target as CatalogViewModel
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val scope = held as hh.z_2
                        val items = viewModel.store.items
                        val mapped = MappedFlow(items, 1)
                        val settings = viewModel.settings.state
                        val transform = CombineTransform(3, null)
                        val combined = kh.t0_2.l(CombinedFlow(mapped, settings, transform))
                        val collector = ValueCollector(scope, viewModel)
                        // Cleared before collecting, because the scope is already held by the
                        // collector and is not needed on resume.
                        held = null
                        label = 1
                        if (combined.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 5: runs once without suspending. It passes the int kept in label, the
            // preferences from held and the store's intKey to ab.a_2.u.
            5 -> {
                val preferences = held as p4.b_2
                sb.f_2.A(result)
                val key = (target as PreferencesStore).intKey
                ab.a_2.u(label, preferences, key)
                return Unit
            }
            // Variant 6: restores a saved list position. It only calls listState.i when the
            // current values differ from the saved ones and the saved position is not at the top.
            6 -> {
                val listState = target as d0.x
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val position = held as ScrollPosition
                        val index = position.index
                        val offset = position.offset
                        // Example: saved index 0 and offset 0 never scroll, even if the list is
                        // elsewhere; saved (3, 40) while the list is already at (3, 40) does not
                        // scroll either.
                        if ((listState.d.b.e() != index || listState.d.c.e() != offset) && (index > 0 || offset > 0)) {
                            label = 1
                            if (listState.i(index, offset, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 7: passes the lifecycle, the RESUMED state and a ResumedWork bound to the
            // view model to androidx.lifecycle.o0_2.i, and returns when that call completes.
            7 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val lifecycle = (held as androidx.lifecycle.w_2).lifecycle
                        val state = androidx.lifecycle.p_2.RESUMED
                        val work = ResumedWork(target as BrowseViewModel, null, 0)
                        label = 1
                        if (androidx.lifecycle.o0_2.i(lifecycle, state, work as Function2<*, *, *>, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 8: after the 3200L call, removes the transient message from the browse
            // state.
            8 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        label = 1
                        if (hh.b0_2.l(3200L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val viewModel = held as BrowseViewModel
                val message = target as TransientMessage
                // The home view model keeps the pending notice in its own flow, beside the browse state.
                val uiState = viewModel.pendingNotice
                do {
                    val current = uiState.value
                    var updated = current
                    // Clear the message only if it is still the one this timer was started for.
                    if (updated === message) {
                        updated = null
                    }
                } while (!uiState.i(current, updated))
                return Unit
            }
            // Variant 9: runs a FlowWatchBlock for the view model and the captured map against the
            // source state, using kh.t0_2.h.
            9 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val viewModel = held as BrowseViewModel
                        val state = viewModel.source.state
                        val block = FlowWatchBlock(7, viewModel, target as LinkedHashMap<*, *>, null)
                        label = 1
                        if (kh.t0_2.h(state, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 10: after the 500L call, hands the captured list to
            // BrowseActions.applyItems.
            10 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        label = 1
                        if (hh.b0_2.l(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                BrowseActions.applyItems(held as BrowseViewModel, target as ArrayList<*>)
                return Unit
            }
            // Variant 11: runs a LocalStoreBlock for the id on the local store's dispatcher, but
            // skips this when the id is blank.
            11 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val store = (held as BrowseViewModel).continueWatchingSettingsDataStore
                        val id = target as String
                        // label is set even when the blank check skips the call, which is harmless
                        // because the branch simply falls through to return Unit.
                        label = 1
                        if (!id.isBlank() && i.c_2.q(LocalStore.dispatcherOf(store),
                                LocalStoreBlock(store, id, null, 0), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 12: builds a flow of values read from the list state through ListStateReader
            // and feeds them into a ValueCollector for the scroll tracker.
            12 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val listState = held as d0.x
                        val positions = b1.v_2.I(ListStateReader(listState, 0))
                        val collector = ValueCollector(4, target as ScrollTracker)
                        label = 1
                        if (positions.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 13: passes the interaction source and state to sb.f_2.e and returns once
            // that call completes.
            13 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val interactions = held as f0.i_2
                        val state = target as b1.p_2
                        label = 1
                        if (sb.f_2.e(interactions, state, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 14: runs IoBlock 12 with the recent-items store and the detail item's id on
            // the store's own dispatcher.
            14 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val store = (held as DetailViewModel).recentItems
                        val itemId = (target as DetailItem).id
                        label = 1
                        if (i.c_2.q(RecentItemsStore.dispatcherOf(store), IoBlock(12, store, itemId, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 15: sends one saved library item as a favorite and returns a Result. Success
            // requires both a successful HTTP status and an envelope whose success flag is true.
            15 -> {
                val item = held as SavedLibraryItem
                when (label) {
                    0 -> sb.f_2.A(result)
                    // On resume, the label check inside the try handles result, so exceptions
                    // delivered on resume are also logged and wrapped.
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val response: Any?
                    if (label == 0) {
                        val apiType = libraryApiType(item.type)
                        val api = (target as LibraryApiSyncService).api
                        val request = AlsaRioAddFavoriteRequestDto(apiType, item.id)
                        label = 1
                        response = startWith(this) { api.addFavorite(request) }
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        sb.f_2.A(result)
                        response = result
                    }
                    val httpResponse = response as ki.t0_2<*>
                    if (httpResponse.raw().isSuccessful) {
                        val envelope = httpResponse.body() as AlsaRioFavoriteEnvelopeDto?
                        if (envelope != null && envelope.success) {
                            return Result.success(Unit)
                        }
                    }
                    return Result.failure<Unit>(Exception("addFavorite failed: " + httpResponse.raw().code))
                } catch (e: Exception) {
                    // Every exception, including one from the request itself, is logged with the
                    // item id and returned as a failure, not thrown.
                    Log.e("LibraryApiSyncService", "Failed to push favorite for id=" + item.id, e)
                    return Result.failure<Unit>(e)
                }
            }
            // Variant 16: fetches remote profiles, converts them to local ones, saves any
            // non-empty list through IoBlock 23 on the profile store's dispatcher, and returns
            // them as a Result.
            16 -> {
                val service = target as ProfileSyncService
                when (label) {
                    0 -> sb.f_2.A(result)
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val profiles: ArrayList<*>
                    // Label 2 resumes after the save. The list comes from held, because result
                    // then carries only the save's outcome.
                    if (label == 2) {
                        profiles = held as ArrayList<*>
                        sb.f_2.A(result)
                    } else {
                        val fetched: Any?
                        if (label == 0) {
                            val request = ProfileRequestBlock(0, service, null)
                            label = 1
                            fetched = startWith(this) { ProfileSyncService.callApi(service, "getProfiles", request) }
                            if (fetched === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            sb.f_2.A(result)
                            fetched = result
                        }
                        val remote = fetched as List<*>
                        remote.size
                        profiles = ProfileSyncService.toLocalProfiles(service, remote)
                        // An empty list is returned as success without writing to the store.
                        if (profiles.isEmpty()) {
                            return Result.success(profiles)
                        }
                        val store = service.profileStore
                        // The converted list is kept in held so it can be returned after the save
                        // resumes.
                        held = profiles
                        label = 2
                        if (i.c_2.q(store.dispatcher, IoBlock(23, store, profiles, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    profiles.size
                    return Result.success(profiles)
                } catch (e: Exception) {
                    // Any failure in fetching, converting or saving is logged and returned as a
                    // failure Result.
                    Log.e("ProfileSyncService", "Failed to pull profiles from backend", e)
                    return Result.failure<List<*>>(e)
                }
            }
            // Variant 17: sends one watch-progress entry and returns a Result. Entries that cannot
            // or should not be sent still count as success.
            17 -> {
                val progress = held as WatchProgress
                when (label) {
                    0 -> sb.f_2.A(result)
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val response: Any?
                    if (label == 0) {
                        // The provider is trimmed and lower-cased with Locale.ROOT before
                        // comparing, so " XUI " also matches, and a null provider never does.
                        val provider = progress.source?.trim()?.lowercase(Locale.ROOT)
                        // Entries from this provider are not synced to the backend.
                        if (provider == "xui") {
                            return Result.success(Unit)
                        }
                        val contentId = a.a_2.V(progress.contentId)
                        // When the id conversion gives null, the entry is skipped as a success, so
                        // callers cannot tell it apart from a sent entry.
                        if (contentId == null) {
                            progress.contentId
                            return Result.success(Unit)
                        }
                        var episodeId: Long? = null
                        // An episode id is sent only when both season and episode are set. Even
                        // then it is null if videoId is not a whole number.
                        if (progress.season != null && progress.episode != null) {
                            episodeId = progress.videoId.toLongOrNull()
                        }
                        // Position and duration use integer division, which truncates: a position
                        // of 125999 is sent as 125.
                        val request = AlsaRioProgressSaveRequestDto(contentId, progress.contentType, episodeId,
                                progress.position / 1000L, progress.duration / 1000L)
                        val api = (target as WatchProgressSyncService).api
                        label = 1
                        response = startWith(this) { api.saveProgress(request) }
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        sb.f_2.A(result)
                        response = result
                    }
                    val httpResponse = response as ki.t0_2<*>
                    // A non-success status becomes a failure that carries the HTTP code. The
                    // response body is not read.
                    if (!httpResponse.raw().isSuccessful) {
                        return Result.failure<Unit>(Exception("saveProgress failed: " + httpResponse.raw().code))
                    }
                    return Result.success(Unit)
                } catch (e: Exception) {
                    // Exceptions are logged with the content id and returned as failures, not
                    // thrown.
                    Log.e("WatchProgressSyncService",
                            "Failed to push single progress entry for contentId=" + progress.contentId, e)
                    return Result.failure<Unit>(e)
                }
            }
            // Variant 18: marks one notification read in the repository and, only if that returns
            // true, replaces the matching item in the UI list.
            18 -> {
                val item = target as NotificationItem
                val viewModel = held as NotificationsViewModel
                val marked: Any?
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val repository = viewModel.repository
                        val itemId = item.id
                        label = 1
                        marked = startWith(this) { repository.markNewsRead(itemId) }
                        if (marked === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        sb.f_2.A(result)
                        marked = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (marked as Boolean) {
                    val uiState = viewModel._uiState
                    do {
                        val current = uiState.value
                        val state = current as NotificationsUiState
                        // Every item whose id matches is replaced by its markedRead copy and all
                        // others are kept. The list is rebuilt on each retry of the loop.
                        val items = (state.items as Iterable<NotificationItem>).map {
                            if (it.id == item.id) NotificationItem.markedRead(it) else it
                        }
                    } while (!uiState.i(current, NotificationsUiState.copyWith(state, items, false, false, null, 14)))
                }
                return Unit
            }
            // Variant 19: builds a gesture callback over the state and runs a GestureBlock for the
            // pointer scope through hh.b0_2.k, with w.o2_2.a as its defaults.
            19 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val pointerScope = held as j2.a0_2
                        val state = target as t0.r0_2
                        val onGesture = i0.a0_2(state, 1)
                        label = 1
                        val defaults = w.o2_2.a
                        if (hh.b0_2.k(GestureBlock(pointerScope, defaults, null, null, onGesture, null, 15), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Variant 20: loads profiles from the repository and passes them to profiles.j only
            // when loading did not throw. The list can still be null when the repository returned
            // null.
            20 -> {
                val viewModel = target as ProfileViewModel
                when (label) {
                    0 -> sb.f_2.A(result)
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var succeeded = true
                var loaded: List<*>? = null
                try {
                    val fetched: Any?
                    if (label == 0) {
                        val repository = viewModel.profileRepository
                        // The incoming value stored in held is dropped before suspending, since
                        // the body never reads it.
                        held = null
                        label = 1
                        fetched = startWith(this) { repository.loadProfiles() }
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        sb.f_2.A(result)
                        fetched = result
                    }
                    loaded = fetched as List<*>?
                } catch (e: Throwable) {
                    succeeded = false
                }
                if (succeeded) {
                    viewModel.profiles.j(loaded)
                }
                return Unit
            }
            // Variant 21: pulls profiles through the sync service, stores how many arrived in
            // profileCount (0 when none could be read), then calls isSyncing.k(null, false).
            21 -> {
                val viewModel = target as ProfileViewModel
                val owner: ProfileViewModel
                val pulled: Any?
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        val sync = viewModel.profileSync
                        held = viewModel
                        label = 1
                        pulled = startWith(this) { sync.fetchProfiles().getOrNull() }
                        if (pulled === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        owner = viewModel
                    }
                    1 -> {
                        owner = held as ProfileViewModel
                        sb.f_2.A(result)
                        // On resume, result is the pulled list, or null when none could be read.
                        pulled = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A vd.l_2 value counts as no list, so profileCount becomes 0, the same as for a
                // null list.
                val profiles = (if (pulled is vd.l_2) null else pulled) as List<*>?
                owner.profileCount = profiles?.size ?: 0
                viewModel.isSyncing.k(null, false)
                return Unit
            }
            // Variant 22: while the clock value stays below the deadline, it repeatedly calls with
            // 1000L and then writes the current time into the clock. A null deadline ends the run
            // at once.
            22 -> {
                val clock = target as b1.k1_2
                val deadline = held as Long?
                when (label) {
                    0 -> sb.f_2.A(result)
                    // A resume first refreshes the clock with the current time, so the loop below
                    // compares against a fresh value.
                    1 -> {
                        sb.f_2.A(result)
                        val now = System.currentTimeMillis()
                        ClockConstants.entries
                        clock.g(now)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Tick once per second until the deadline is reached.
                while (deadline != null) {
                    ClockConstants.entries
                    // The check comes before the call, so a clock already at or past the deadline
                    // ends the run without waiting.
                    if (clock.e() >= deadline) {
                        break
                    }
                    label = 1
                    if (hh.b0_2.l(1000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val now = System.currentTimeMillis()
                    ClockConstants.entries
                    clock.g(now)
                }
                return Unit
            }
            23 -> return reloadSubtitles(result)
            // Variant 24: writes eight default player settings in a fixed order, and label records
            // how many have already been written.
            24 -> {
                // Writes the default player settings one after another.
                val viewModel = target as PlayerViewModel
                val defaults: PlayerSettingsDefaults
                val resumedAt = label
                when (resumedAt) {
                    0 -> {
                        sb.f_2.A(result)
                        // Scale is written as the literal 100, not read from defaults. The
                        // defaults object is created once here and kept in held for every later
                        // step.
                        defaults = PlayerSettingsDefaults()
                        val store = viewModel.playerController.playerSettingsDataStore
                        held = defaults
                        label = 1
                        if (startWith(this) { store.setScalePercent(100) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resumes after one of the first seven writes. The defaults object is restored
                    // from held so the remaining writes use the same values.
                    1, 2, 3, 4, 5, 6, 7 -> {
                        defaults = held as PlayerSettingsDefaults
                        sb.f_2.A(result)
                    }
                    8 -> {
                        sb.f_2.A(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Each guard compares the label from entry, not the current one. Example: resuming
                // with label 3 skips the first two blocks, and its first write is skip-intro, the
                // fourth step.
                if (resumedAt <= 1) {
                    val store = viewModel.playerController.playerSettingsDataStore
                    val resizeMode = defaults.resizeMode
                    held = defaults
                    label = 2
                    if (startWith(this) { store.setResizeMode(resizeMode) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 2) {
                    val store = viewModel.playerController.playerSettingsDataStore
                    val autoPlayNext = defaults.autoPlayNext
                    held = defaults
                    label = 3
                    if (startWith(this) { store.setNextEpisodeAutoPlayEnabled(autoPlayNext) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 3) {
                    val store = viewModel.playerController.playerSettingsDataStore
                    val skipIntro = defaults.skipIntro
                    held = defaults
                    label = 4
                    if (startWith(this) { store.setSkipIntro(skipIntro) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 4) {
                    val store = viewModel.playerController.playerSettingsDataStore
                    val subtitleSize = defaults.subtitleSize
                    held = defaults
                    label = 5
                    if (startWith(this) { store.setSubtitleSize(subtitleSize) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 5) {
                    val store = viewModel.playerController.playerSettingsDataStore
                    val subtitleOffset = defaults.subtitleOffset
                    held = defaults
                    label = 6
                    // The subtitle offset is not written through a setter; PlayerSettingsWrite
                    // variant 7 runs on the store's dispatcher instead.
                    if (i.c_2.q(PlayerSettingsStore.dispatcherOf(store),
                            PlayerSettingsWrite(store, subtitleOffset, null, 7), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 6) {
                    val store = viewModel.playerController.playerSettingsDataStore
                    val subtitleColor = defaults.subtitleColor
                    held = defaults
                    label = 7
                    if (startWith(this) { store.setSubtitleColor(subtitleColor) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val store = viewModel.playerController.playerSettingsDataStore
                val subtitleBackground = defaults.subtitleBackground
                // The defaults object is dropped before the last write, because label 8 returns
                // without reading it.
                held = null
                label = 8
                if (i.c_2.q(PlayerSettingsStore.dispatcherOf(store),
                        PlayerSettingsWrite(store, subtitleBackground, null, 5), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Variant 25: while hh.b0_2.v(scope) holds, each pass calls with 30000L and then may
            // save the playback position. Once that check fails, the run returns Unit.
            25 -> {
                val scope = held as hh.z_2
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        if (!hh.b0_2.v(scope)) {
                            return Unit
                        }
                        held = scope
                        label = 1
                        if (hh.b0_2.l(30000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Every 30 seconds, save the position once it moved far enough from the last saved one.
                do {
                    val viewModel = target as PlayerViewModel
                    // Example: with lastSavedPosition 60000 and saveThreshold 10000, a position of
                    // 68000 is not saved, while 71000 is saved and becomes the new reference.
                    // Because of Math.abs, seeking backwards by the threshold or more also saves.
                    if (viewModel.playerController.progressTracking) {
                        val position = PlaybackInfo.positionOf(viewModel)
                        if (position != null) {
                            // The duration is worked out before the threshold check, on every pass
                            // that has a position.
                            val duration = ProgressSaver.durationFor(viewModel, position)
                            if (Math.abs(position - viewModel.playerController.lastSavedPosition) >= viewModel.playerController.saveThreshold) {
                                viewModel.playerController.lastSavedPosition = position
                                ProgressSaver.save(viewModel, position, duration, false)
                            }
                        }
                    }
                    if (!hh.b0_2.v(scope)) {
                        return Unit
                    }
                    // The scope is put back in held before each wait, so the check at the top of
                    // the next pass still has it.
                    held = scope
                    label = 1
                } while (hh.b0_2.l(30000L, this) !== COROUTINE_SUSPENDED)
                // Only reached when the wait suspended. The next resume enters at label 1 and goes
                // around the loop again.
                return COROUTINE_SUSPENDED
            }
            // Variant 26: when the string in the captured state is non-empty, calls with 1500L and
            // then invokes the captured function. An empty string ends the run with no call.
            26 -> {
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        if (((target as b1.d1_2<*>).value as String).length <= 0) {
                            return Unit
                        }
                        label = 1
                        if (hh.b0_2.l(1500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (held as ke.a_2).invoke()
                return Unit
            }
            27 -> return drainQueue(result)
            // Variant 28: after the 350L call, looks up the query and publishes the result, or
            // null on any failure, through results.j.
            28 -> {
                val lookup = held as QueryLookup
                val resumedAt = label
                when (resumedAt) {
                    0 -> {
                        sb.f_2.A(result)
                        label = 1
                        if (hh.b0_2.l(350L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val fetched: Any?
                try {
                    // The label saved at entry decides between reading a resumed lookup result and
                    // starting a new lookup.
                    if (resumedAt == 2) {
                        sb.f_2.A(result)
                        fetched = result
                    } else {
                        val query = target as String
                        label = 2
                        fetched = QueryLookup.lookup(lookup, query, this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it still propagates; only other exceptions
                    // publish null.
                    throw e
                } catch (e: Exception) {
                    lookup.results.j(null)
                    return Unit
                }
                var found: LookupResult? = null
                try {
                    // A value that is not a LookupResult fails the cast, and found stays null, so
                    // null is published.
                    found = fetched as LookupResult?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                }
                lookup.results.j(found)
                return Unit
            }
            else -> {
                // Last branch (variant 29): after the 100L call, runs view.a(). Any Throwable from
                // it goes to sb.f_2.h instead of propagating.
                val scope = held as hh.z_2
                when (label) {
                    0 -> {
                        sb.f_2.A(result)
                        held = scope
                        label = 1
                        if (hh.b0_2.l(100L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> sb.f_2.A(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val view = target as u1.x
                try {
                    u1.x.b
                    view.a()
                } catch (e: Throwable) {
                    sb.f_2.h(e)
                }
                return Unit
            }
        }
    }
}

/**
 * Starts [call] with [continuation] as its continuation, the form the compiled bodies call suspend
 * functions in: COROUTINE_SUSPENDED while it runs, else its result.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> startWith(continuation: kotlin.coroutines.Continuation<*>, call: suspend () -> T): Any? =
    call.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<T>)
