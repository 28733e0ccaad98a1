/*
 * Runs one of many unrelated suspend jobs, chosen by an integer kind, behind a single two-argument
 * suspend-lambda type. The jobs include TMDB enrichment for home and detail screens, reading and
 * writing continue-watching caches, catalog paging, trailer resolution, device-link polling,
 * session-token sharing, publishing the download list, and several UI jobs built on short-named
 * types. Constructors place their arguments into five untyped slots, first to fifth, in an order
 * that depends on the kind. For every call, create copies those slots into a fresh instance and
 * stores the invocation receiver in fourth or fifth. invoke then starts that instance through
 * invokeSuspend, which runs runKind as a nested coroutine. Each worker casts the slots back to the
 * types it expects, so a kind's constructor layout, its create branch and its worker must always
 * agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.detail

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import app.account.AccountListSource
import app.account.DeviceLinkViewModel
import app.account.HomeSection as IssueCategory
import app.account.SessionTokenResolver
import app.browse.BrowseViewModel
import app.browse.VisibleRowsTask
import app.catalog.CatalogRepository
import app.catalog2.CatalogDateFilter
import app.catalog3.ReportIssueViewModel
import app.catalog3.SendStatus
import app.downloads.OfflineDownloadItem
import app.downloads.OfflineDownloadManager
import app.error.ErrorMessages
import app.home.ContinueWatchingUseCase as ContinueWatchingUtils
import app.home.HomeMappers
import app.home.HomeViewModel
import app.home.InProgressItem as InProgressEntry
import app.home.NextUp as NextUpEntry
import app.home.NextUpInfo
import app.home.RowKeyFormatter
import app.playback.CachedTrailerPlaybackSource
import app.playback.TrailerPlaybackSource
import app.playback.TrailerService
import app.settings2.FocusTarget
import app.session.SessionPolicyHolder
import app.sorting.DownloadOrder
import app.tasks.LaunchTask
import app.tmdb.SimilarTitlesTask
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.BackEventCollector
import com.alsario.tvv3.data.local.CacheReadTask
import com.alsario.tvv3.data.local.CachedInProgressItem
import com.alsario.tvv3.data.local.CachedNextUpItem
import com.alsario.tvv3.data.local.ContinueWatchingEnrichmentCache
import com.alsario.tvv3.data.remote.api.TmdbCollectionPart
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.TmdbSettings
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.alsario.AlsaRioDeviceLinkStatusResponseDto
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Suspending task whose behaviour is selected by [kind].
 */
class CoroutineTask2 : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * State of invokeSuspend: 0 before the body starts and 1 once the nested body has been
     * launched. Any other value makes invokeSuspend throw.
     */
    var label: Int = 0
    /**
     * Selects the worker in runKind. Values not matched there, including 28, go to
     * publishDownloads; create also rebuilds any unlisted kind as 28.
     */
    val kind: Int
    /**
     * The slots first to fifth hold kind-specific arguments. The meaning of each slot for a given
     * kind is fixed only by the casts in that kind's worker method.
     */
    var first: Any? = null
    /**
     * Read-only after construction, so create can never put the invocation receiver here.
     * Receivers therefore always land in fourth or fifth.
     */
    val second: Any?
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    /**
     * Plain layout where first and second are stored as given. create uses it for kinds 0, 2, 3,
     * 15, 19, 20 and 21.
     */
    constructor(kind: Int, first: Any?, second: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Sets only second and leaves first empty. Used for kinds 4 and 18, whose receiver is added to
     * fourth afterwards by create.
     */
    constructor(kind: Int, value: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        second = value
    }

    /**
     * Fixed kind 9 layout: first is the view model, second the preview and third the settings,
     * which resolveTmdbMeta reads back in that order.
     */
    constructor(
        viewModel: HomeViewModel,
        preview: MetaPreview,
        settings: TmdbSettings,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 9
        first = viewModel
        second = preview
        third = settings
    }

    /**
     * Fixed kind 6 layout. The rows go to fourth and the layout to second, matching the casts in
     * applyHomeRows.
     */
    constructor(
        viewModel: HomeViewModel,
        rows: List<*>,
        settings: TmdbSettings,
        layout: HomeLayout,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 6
        first = viewModel
        fourth = rows
        third = settings
        second = layout
    }

    /**
     * Fixed kind 27 layout, read back by detectGestures: third is the pointer scope, fifth and
     * first are the callbacks, and second is the gesture state.
     */
    constructor(
        pointerScope: j2.a0_2,
        onGesture: (Any?, Any?, Any?) -> Any?,
        onEvent: (Any?) -> Any?,
        gestureState: w.g1_2,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 27
        third = pointerScope
        fifth = onGesture
        first = onEvent
        second = gestureState
    }

    /**
     * Five-value layout where the arguments go to third, fifth, fourth, first and second in turn.
     * Because create passes (third, fifth, fourth, first, second), a copy for kinds 5, 12–14, 23,
     * 24 and 26 reproduces the same layout slot for slot.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.third = first
        this.fifth = second
        this.fourth = third
        this.first = fourth
        this.second = fifth
    }

    /**
     * Four-value layout filling third, fifth, first and second, leaving fourth free for the
     * receiver. create uses it for kinds 7, 8, 10, 11 and 22.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.third = first
        this.fifth = second
        this.first = third
        this.second = fourth
    }

    /**
     * Four-value layout filling fifth, fourth, first and second, leaving third empty. The flag
     * argument only selects this overload and its value is not read. Used by kinds 16 and 28.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
        flag: Boolean,
    ) : super(2, completion) {
        this.kind = kind
        this.fifth = first
        this.fourth = second
        this.first = third
        this.second = fourth
    }

    /**
     * Three-value layout filling fifth, first and second. Used by kinds 1 and 17, which add the
     * receiver to fourth.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.fifth = first
        this.first = second
        this.second = third
    }

    /**
     * Fixed kind 25 layout read back by animateToTarget: first is the state, fourth the target and
     * second the transition.
     */
    constructor(
        transitionState: s.z0_2,
        targetState: Any?,
        transition: s.q1_2<Any?>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 25
        first = transitionState
        fourth = targetState
        second = transition
    }

    /**
     * Builds a fresh instance for each invocation, so label starts at 0 and no state leaks between
     * runs. The receiver value is stored only for kinds whose worker expects it: in fourth for
     * most kinds, and in fifth for kinds 15 and 20. Other kinds drop it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = when (kind) {
            0 -> CoroutineTask2(0, first, second, continuation).also { it.fourth = value }
            // For kind 1, fourth receives the CoroutineScope whose job runRecomposer records as
            // the running owner.
            1 -> CoroutineTask2(fifth, first, second, continuation, 1).also { it.fourth = value }
            2 -> CoroutineTask2(2, first, second, continuation)
            3 -> CoroutineTask2(3, first, second, continuation)
            4 -> CoroutineTask2(4, second, continuation).also { it.fourth = value }
            // Kind 5 carries all five slots unchanged and does not keep the receiver.
            5 -> CoroutineTask2(third, fifth, fourth, first, second, continuation, 5)
            6 -> CoroutineTask2(
                first as HomeViewModel,
                fourth as List<*>,
                third as TmdbSettings,
                second as HomeLayout,
                continuation,
            )
            7 -> CoroutineTask2(third, fifth, first, second, continuation, 7).also { it.fourth = value }
            8 -> CoroutineTask2(third, fifth, first, second, continuation, 8).also { it.fourth = value }
            9 -> CoroutineTask2(
                first as HomeViewModel,
                second as MetaPreview,
                third as TmdbSettings,
                continuation,
            ).also { it.fourth = value }
            10 -> CoroutineTask2(third, fifth, first, second, continuation, 10).also { it.fourth = value }
            11 -> CoroutineTask2(third, fifth, first, second, continuation, 11).also { it.fourth = value }
            12 -> CoroutineTask2(third, fifth, fourth, first, second, continuation, 12)
            13 -> CoroutineTask2(third, fifth, fourth, first, second, continuation, 13)
            14 -> CoroutineTask2(third, fifth, fourth, first, second, continuation, 14)
            15 -> CoroutineTask2(15, first, second, continuation).also { it.fifth = value }
            // Kind 16 keeps its video id in fourth, so the receiver is not stored.
            16 -> CoroutineTask2(fifth, fourth, first, second, continuation, 16, false)
            17 -> CoroutineTask2(fifth, first, second, continuation, 17).also { it.fourth = value }
            18 -> CoroutineTask2(18, second, continuation).also { it.fourth = value }
            19 -> CoroutineTask2(19, first, second, continuation)
            // Kind 20 stores the receiver in fifth rather than fourth.
            20 -> CoroutineTask2(20, first, second, continuation).also { it.fifth = value }
            21 -> CoroutineTask2(21, first, second, continuation).also { it.fourth = value }
            22 -> CoroutineTask2(third, fifth, first, second, continuation, 22).also { it.fourth = value }
            23 -> CoroutineTask2(third, fifth, fourth, first, second, continuation, 23)
            24 -> CoroutineTask2(third, fifth, fourth, first, second, continuation, 24)
            25 -> CoroutineTask2(first as s.z0_2, fourth, second as s.q1_2<Any?>, continuation)
            26 -> CoroutineTask2(third, fifth, fourth, first, second, continuation, 26)
            27 -> CoroutineTask2(
                third as j2.a0_2,
                fifth as (Any?, Any?, Any?) -> Any?,
                first as (Any?) -> Any?,
                second as w.g1_2,
                continuation,
            ).also { it.fourth = value }
            else -> CoroutineTask2(fifth, fourth, first, second, continuation, 28, false)
        }
        return task as Continuation<Unit>
    }

    /**
     * p2 is the completion. p1 is the receiver, checked against the interface that kind expects
     * (Flow for 10, FlowCollector for 18, unchecked for 15, CoroutineScope otherwise). A receiver
     * of the wrong type fails with ClassCastException before the task starts. The new instance is
     * then run immediately with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (kind) {
            10 -> (create(p1 as Flow<*>, completion) as CoroutineTask2).invokeSuspend(Result.success(Unit))
            15 -> (create(p1, completion) as CoroutineTask2).invokeSuspend(Result.success(Unit))
            18 -> (create(p1 as FlowCollector<*>, completion) as CoroutineTask2).invokeSuspend(Result.success(Unit))
            // For kind 22, whatever the started body returned is discarded and the call always
            // reports suspension.
            22 -> {
                (create(p1 as CoroutineScope, completion) as CoroutineTask2).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(p1 as CoroutineScope, completion) as CoroutineTask2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Two-step state machine. Step 0 launches runKind as a nested coroutine whose completion is
     * this object. Step 1 hands back the nested outcome when that coroutine resumes this
     * continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure delivered as the start value, so the body never runs in that
                // case.
                result.getOrThrow()
                // label is advanced before the nested start because the body may resume this
                // continuation synchronously. That resume must land in step 1, not restart step 0.
                label = 1
                // the task body runs as a nested coroutine that resumes this continuation with its outcome
                val body: suspend () -> Any? = { runKind() }
                // Returns the body's value directly if it finished without suspending, or
                // COROUTINE_SUSPENDED if it will resume this continuation later.
                return body.startCoroutineUninterceptedOrReturn(this)
            }
            // Delivers the body's value, or rethrows its exception, to whoever resumed this
            // continuation.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun runKind(): Any? = when (kind) {
        0 -> loadMoreLikeThis()
        1 -> runRecomposer()
        2 -> writeInProgressCache()
        3 -> writeNextUpCache()
        4 -> loadCachedContinueWatching()
        5 -> loadNextCatalogPage()
        6 -> applyHomeRows()
        7 -> saveEnrichment()
        8 -> togglePosterLibrary()
        9 -> resolveTmdbMeta()
        10 -> runBackNavigation()
        11 -> loadCollectionParts()
        12 -> collectTextFieldState()
        13 -> bringCursorIntoView()
        14 -> collectVisibleRows()
        15 -> collectEntries()
        16 -> resolveTrailer()
        17 -> restoreFocus()
        18 -> emitAccountList()
        19 -> awaitSessionToken()
        20 -> checkDeviceLinkOnce()
        21 -> pollDeviceLink()
        22 -> runInputSession()
        23 -> openPreviewWhenFocused()
        24 -> sendIssueReport()
        25 -> animateToTarget()
        26 -> decodeImage()
        27 -> detectGestures()
        else -> publishDownloads()
    }

    /**
     * Resolves a TMDB id for the shown meta, loads similar titles on the IO dispatcher, optionally
     * drops unreleased titles, and stores them in the detail UI state. The write happens only if
     * that meta is still the one on screen.
     */
    private suspend fun loadMoreLikeThis(): Any? {
        val meta = second as Meta
        val viewModel = first as MetaDetailsViewModel
        val idResolver = viewModel.tmdbIdResolver
        val uiState = viewModel.uiState
        val settings = viewModel.settingsRepository.settings.first()
        // Either switch being off clears both the list and its source label, so a row from an
        // earlier load does not linger.
        if (!settings.enabled || !settings.useMoreLikeThis) {
            uiState.update { it.copy(moreLikeThis = emptyList(), moreLikeThisSource = null) }
            return Unit
        }
        val contentType = viewModel.contentTypeFor(meta)
        // Tries the loaded meta's own id and content type first. If that yields nothing, it falls
        // back to the id and type the screen was opened with.
        var tmdbId = idResolver.resolveTmdbId(meta.id, contentType.toApiString())?.toString()
        if (tmdbId == null) {
            tmdbId = idResolver.resolveTmdbId(viewModel.requestedId, viewModel.requestedType)?.toString()
        }
        // A blank id is treated the same as no id.
        if (tmdbId == null || tmdbId.isBlank()) {
            uiState.update { it.copy(moreLikeThis = emptyList(), moreLikeThisSource = null) }
            return Unit
        }
        val resolvedId: String = tmdbId
        val loaded = runCatching {
            val service = viewModel.tmdbImageUrls
            val language = settings.language
            withContext(
                Dispatchers.IO,
                SimilarTitlesTask(service, language, resolvedId, contentType, null)
                    as suspend CoroutineScope.() -> List<MetaPreview>,
            )
        }
        // A failed load is logged and becomes an empty list. The update below then clears the row
        // instead of keeping older results.
        var similar: List<MetaPreview> = loaded.getOrElse { error ->
            Log.w("MetaDetailsViewModel", "Failed to load More like this for " + meta.id + ": " + error.message)
            emptyList()
        }
        // All previews are compared against a single LocalDate taken once here.
        if (viewModel.layoutPreferenceStore.hideUnreleasedContent.first()) {
            val today = LocalDate.now()
            similar = similar.filter { preview -> !CatalogDateFilter.isUnreleased(preview, today) }
        }
        uiState.update { state ->
            val shown = state.meta
            // Guards against stale results. If the screen moved to another meta while loading, the
            // state is left untouched; a state with no meta yet still accepts the result.
            if (shown == null || shown.id == meta.id) {
                state.copy(
                    moreLikeThis = similar,
                    moreLikeThisSource = if (similar.isNotEmpty()) MoreLikeThisSource.TMDB else null,
                )
            } else {
                state
            }
        }
        return Unit
    }

    /**
     * Takes ownership of the recomposer for the calling job, registers an apply observer and the
     * recomposer's info, then runs its main loop inside coroutineScope. The finally block undoes
     * the observer registration and ownership on completion, failure or cancellation.
     */
    private suspend fun runRecomposer(): Any? {
        val scope = fourth as CoroutineScope
        val callingJob = scope.coroutineContext.job
        val recomposer = fifth as b1.e2_2
        // All checks and the ownership write happen under recomposer.c. Checking and claiming
        // therefore happen as one step: a second caller sees d set and throws.
        synchronized(recomposer.c) {
            val closeCause = recomposer.e
            if (closeCause != null) {
                throw closeCause
            }
            // Rejects starting when the state value is at or below ShuttingDown in the enum's
            // ordering.
            if ((recomposer.u.value as b1.a2_2) <= b1.a2_2.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.d != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.d = callingJob
            recomposer.y()
        }
        val applyObserver = a0.h2_2(5, recomposer)
        n1.l_2.e(n1.l_2.a)
        // The observer collection is replaced by a new collection built from the old one plus
        // applyObserver, under n1.l_2.c.
        synchronized(n1.l_2.c) {
            n1.l_2.h = wd.p_2.u0(applyObserver, n1.l_2.h as Collection<*>)
        }
        val observerHandle = androidx.media3.common.p_2(14, applyObserver)
        val info = recomposer.y
        // registers this recomposer in the shared set of running recomposers
        while (true) {
            val running = b1.e2_2.z
            val current = running.value as e1.e_2<*>
            var updated = current as h1.b_2<Any?>
            val end = i1.b_2.a
            val links = updated.h
            // If info is already present, updated stays identical to current, and the identity
            // check below exits without any write.
            if (!links.containsKey(info)) {
                if (updated.isEmpty()) {
                    // For an empty value, info becomes both of the two endpoints, and its link
                    // pair points to end on both sides.
                    updated = h1.b_2(info, info, links.g(info, h1.a_2(end, end)))
                } else {
                    // For a non-empty value, info is linked after the old g: that entry's pair
                    // keeps its first component and gets info as its second. info itself gets
                    // (last, end), and f is kept.
                    val last = updated.g
                    val lastLinks = links.get(last)!! as h1.a_2
                    updated = h1.b_2(
                        updated.f,
                        info,
                        links.g(last, h1.a_2(lastLinks.a, info)).g(info, h1.a_2(last, end)),
                    )
                }
            }
            if (current === updated || running.compareAndSet(current, updated)) {
                break
            }
        }
        try {
            // The compositions are copied under the lock but processed outside it, so t() runs
            // without holding recomposer.c.
            val compositions = synchronized(recomposer.c) { recomposer.D() }
            for (index in 0 until compositions.size) {
                (compositions[index] as b1.b0_2).t()
            }
            coroutineScope(
                b1.b2_2(0, first as b1.d2_2, second as b1.g_2, null) as suspend CoroutineScope.() -> Any?,
            )
        } finally {
            observerHandle.c()
            synchronized(recomposer.c) {
                // Clears ownership only if d still holds this run's job, so a job that took over
                // later is not released.
                if (recomposer.d === callingJob) {
                    recomposer.d = null
                }
                recomposer.y()
            }
            b1.h_2.b(recomposer.y)
        }
        return Unit
    }

    /**
     * Serialises the in-progress list to JSON and overwrites the cache file while holding the
     * cache's mutex. The next-up write below takes the same mutex, so the two writes never
     * interleave. A write failure is logged and not rethrown.
     */
    private suspend fun writeInProgressCache(): Any? {
        val cache = first as ContinueWatchingEnrichmentCache
        val mutex = cache.mutex
        val items = second as List<*>
        return mutex.withLock {
            try {
                val file = ContinueWatchingEnrichmentCache.inProgressFile(cache)
                val data = cache.gson.toJson(items)
                file.writeText(data)
                Unit
            } catch (ex: Exception) {
                Log.w("CwEnrichCache", "Failed to write in-progress cache: " + ex.message)
            }
        }
    }

    /**
     * Same as the in-progress write, but targets the next-up cache file; the same mutex and the
     * same logging on failure apply.
     */
    private suspend fun writeNextUpCache(): Any? {
        val cache = first as ContinueWatchingEnrichmentCache
        val mutex = cache.mutex
        val items = second as ArrayList<*>
        return mutex.withLock {
            try {
                val file = ContinueWatchingEnrichmentCache.nextUpFile(cache)
                val data = cache.gson.toJson(items)
                file.writeText(data)
                Unit
            } catch (ex: Exception) {
                Log.w("CwEnrichCache", "Failed to write next-up cache: " + ex.message)
            }
        }
    }

    /**
     * Seeds the continue-watching row from the on-disk enrichment caches, merged with live watch
     * progress and next-up dismissals. It runs both reads on the IO dispatcher. Any read failure
     * counts as an empty cache, and empty caches leave the UI untouched.
     */
    private suspend fun loadCachedContinueWatching(): Any? {
        val viewModel = second as HomeViewModel
        val cache = viewModel.enrichmentCache
        val progressRepository = viewModel.watchProgressRepository
        val inProgress = runCatching {
            withContext(
                Dispatchers.IO,
                CacheReadTask(cache, null, 0) as suspend CoroutineScope.() -> List<CachedInProgressItem>,
            )
        }.getOrElse { emptyList() }
        val nextUp = runCatching {
            withContext(
                Dispatchers.IO,
                CacheReadTask(cache, null, 1) as suspend CoroutineScope.() -> List<CachedNextUpItem>,
            )
        }.getOrElse { emptyList() }
        if (inProgress.isEmpty() && nextUp.isEmpty()) {
            return Unit
        }
        // The dismissal set and the progress list are each read once as a snapshot; a failure in
        // either gives an empty collection.
        val dismissedKeys = runCatching { viewModel.nextUpDismissals.dismissedKeys.first() }
            .getOrElse { emptySet() }
        val progressList = runCatching { progressRepository.continueWatchingPager().first() }
            .getOrElse { emptyList() }
        // If several progress records share a contentId, the last one in the list wins.
        val progressById = progressList.associateBy { it.contentId }

        // live channels never show up in continue watching
        val vodInProgress = inProgress.filter { item ->
            !item.contentType.equals("tv", true) && !item.contentType.equals("live-tv", true) &&
                !item.contentType.equals("channel", true)
        }
        val inProgressEntries = ArrayList<InProgressEntry>()
        for (item in vodInProgress) {
            val progress = progressById[item.contentId]
            val merged: WatchProgress? = if (progress != null) {
                // A live progress record takes precedence and can remove the item entirely.
                // Because && binds tighter than ||, the item is dropped when completed, or when
                // not in progress with position 0 or less. Example: position 0 but still marked in
                // progress keeps the item.
                if (progress.isCompleted() || !progress.isInProgress() && progress.position <= 0L) {
                    null
                } else {
                    // Live fields win; a cached field is used only where the live one is null, or
                    // for the name, blank.
                    progress.copy(
                        name = progress.name.takeUnless { it.isBlank() } ?: item.name,
                        poster = progress.poster ?: item.poster,
                        backdrop = progress.backdrop ?: item.backdrop,
                        logo = progress.logo ?: item.logo,
                        episodeTitle = progress.episodeTitle ?: item.episodeTitle,
                    )
                }
            } else {
                // With no live record, the cached snapshot is turned into progress as is,
                // including its position and last-watched time.
                WatchProgress(
                    item.contentId,
                    item.contentType,
                    item.name,
                    item.poster,
                    item.backdrop,
                    item.logo,
                    item.videoId,
                    item.season,
                    item.episode,
                    item.episodeTitle,
                    item.position,
                    item.duration,
                    item.lastWatched,
                    completionPercent = item.progressPercent,
                )
            }
            if (merged != null) {
                inProgressEntries.add(
                    InProgressEntry(merged, item.episodeDescription, item.episodeThumbnail, item.episodeImdbRating, item.genres, item.releaseInfo, item.contentLanguage),
                )
            }
        }

        val vodNextUp = nextUp.filter { item ->
            !item.contentType.equals("tv", true) && !item.contentType.equals("live-tv", true) &&
                !item.contentType.equals("channel", true)
        }
        // An episode is hidden when its key from contentId, season and episode is in the dismissal
        // set.
        val freshNextUp = vodNextUp.filter { item ->
            !dismissedKeys.contains(ContinueWatchingUtils.nextUpKey(item.contentId, item.season, item.episode))
        }
        val nextUpEntries = freshNextUp.map { item ->
            NextUpEntry(
                NextUpInfo(
                    item.contentId, item.contentType, item.name, item.poster, item.backdrop, item.logo, item.videoId,
                    item.season, item.episode, item.episodeTitle, item.episodeDescription, item.thumbnail,
                    item.released, item.hasAired, item.airDateLabel, item.lastWatched, item.imdbRating, item.genres,
                    item.releaseInfo, item.sortTimestamp, item.releaseTimestamp, item.isReleaseAlert,
                    item.isNewSeasonRelease, item.seedSeason, item.seedEpisode, item.contentLanguage,
                ),
            )
        }
        val continueWatching = ContinueWatchingUtils.merge(inProgressEntries, nextUpEntries)
        if (continueWatching.isNotEmpty()) {
            // Cached entries only fill an empty row. If fresher data already populated continue
            // watching, it is not replaced.
            viewModel.uiState.update { state ->
                if (state.items.isEmpty()) state.copy(items = continueWatching) else state
            }
        }
        return Unit
    }

    /**
     * Loads the next catalog page for one row and feeds each emitted page to CatalogPageCollector
     * with the view model and the string in second.
     */
    private suspend fun loadNextCatalogPage(): Any? {
        val viewModel = third as HomeViewModel
        val row = fifth as CatalogRow
        val addonId = first as String
        // If no addon matches the id in first, the call ends without loading anything.
        val addon = viewModel.addons.firstOrNull { it.id == addonId } ?: return Unit
        val nextPage = row.currentPage + 1
        // The skip offset is the step size times the next page number. Example: currentPage 0 and
        // pageSize 100 give page 1 with skip 100; currentPage 2 gives skip 300.
        val skip = row.pageSize * nextPage
        val pages = CatalogRepository.loadCatalog(
            viewModel.catalogRepository,
            addon.baseUrl,
            addon.id,
            addon.name,
            fourth as String,
            row.catalogName,
            row.apiType,
            skip,
            row.pageSize,
            row.supportsPaging,
        )
        pages.collect(CatalogPageCollector(viewModel, second as String, 12))
        return Unit
    }

    /**
     * Enriches catalog rows with TMDB data and publishes them together with any grid rows. The
     * result is memoised by a key built from the relevant settings and the rows, so repeated calls
     * with the same inputs skip enrichment.
     */
    private suspend fun applyHomeRows(): Any? {
        val layout = second as HomeLayout
        val settings = third as TmdbSettings
        val rows = fourth as List<CatalogRow>
        val viewModel = first as HomeViewModel
        val uiState = viewModel.uiState
        val rowsKey = rows.joinToString("|", transform = RowKeyFormatter(29) as (CatalogRow) -> CharSequence)
        // Each row is formatted by RowKeyFormatter and joined with "|". Example: settings on,
        // language en-US, catalog cards on, description off, genre on, with rows A and B, give
        // "true:en-US:true:false:true::A|B".
        val key = "${settings.enabled}:${settings.language}:${settings.enrichCatalogCards}:" +
            "${settings.showDescription}:${settings.showGenre}::$rowsKey"
        if (viewModel.enrichedRowsKey == key) {
            val cached = viewModel.enrichedRows
            uiState.update { state ->
                val shownRows = if (state.rows == cached) state.rows else cached
                var gridRows = state.gridRows
                // Grid rows are rebuilt only for the GRID layout; other layouts keep their
                // previous grid rows.
                if (layout == HomeLayout.GRID) {
                    val rebuilt = HomeMappers.rebuildGridRows(viewModel, gridRows, cached)
                    if (gridRows != rebuilt) {
                        gridRows = rebuilt
                    }
                }
                state.copy(rows = shownRows, gridRows = gridRows)
            }
            return Unit
        }
        // An empty row list skips enrichment and is stored as is.
        val enriched = if (rows.isNotEmpty()) {
            coroutineScope(
                RowEnrichmentTask(15, rows, settings, viewModel, null, false)
                    as suspend CoroutineScope.() -> List<CatalogRow>,
            )
        } else {
            rows
        }
        // Key and rows are saved before the UI update, so the next call with the same inputs takes
        // the memoised branch.
        viewModel.enrichedRowsKey = key
        viewModel.enrichedRows = enriched
        uiState.update { state ->
            val shownRows = if (state.rows == enriched) state.rows else enriched
            var gridRows = state.gridRows
            if (layout == HomeLayout.GRID) {
                val rebuilt = HomeMappers.rebuildGridRows(viewModel, gridRows, enriched)
                if (gridRows != rebuilt) {
                    gridRows = rebuilt
                }
            }
            state.copy(rows = shownRows, gridRows = gridRows)
        }
        return Unit
    }

    /**
     * Persists the enrichment results in three independent steps, each with its failure ignored.
     * It writes the next-up cache file and then the in-progress cache file on the IO dispatcher
     * through kinds 3 and 2, then saves the enriched progress records.
     */
    private suspend fun saveEnrichment(): Any? {
        val inProgressItems = fifth as ArrayList<*>
        val nextUpItems = third as ArrayList<*>
        val viewModel = second as HomeViewModel
        val cache = viewModel.enrichmentCache
        if (nextUpItems.isNotEmpty()) {
            runCatching {
                withContext(
                    Dispatchers.IO,
                    CoroutineTask2(3, cache, nextUpItems, null) as suspend CoroutineScope.() -> Any?,
                )
            }
        }
        if (inProgressItems.isNotEmpty()) {
            runCatching {
                withContext(
                    Dispatchers.IO,
                    CoroutineTask2(2, cache, inProgressItems, null) as suspend CoroutineScope.() -> Any?,
                )
            }
        }
        // entries without any enriched field are not worth saving
        val enriched = (first as ArrayList<WatchProgress>).filter { progress ->
            !(progress.name.isBlank() && progress.poster == null && progress.backdrop == null &&
                progress.logo == null && progress.episodeTitle == null)
        }
        if (enriched.isEmpty()) {
            return Unit
        }
        runCatching { viewModel.watchProgressRepository.setFontSize(enriched) }
        return Unit
    }

    /**
     * Toggles the preview's library membership; a failure is only logged. pendingId is removed
     * from the pending set in both outcomes, so a failure never leaves it marked as pending.
     */
    private suspend fun togglePosterLibrary(): Any? {
        val preview = fifth as MetaPreview
        val viewModel = third as HomeViewModel
        val libraryKey = first as String
        val outcome = runCatching {
            val repository = viewModel.libraryRepository
            val input = HomeMappers.toLibraryEntryInput(preview, libraryKey)
            repository.toggleEntry(input)
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            Log.w("HomeViewModel", "Failed to toggle poster library for " + preview.id + ": " + error.message)
        }
        val pendingId = second as String
        viewModel.uiState.update { state ->
            state.copy(pendingLibraryIds = state.pendingLibraryIds - pendingId)
        }
        return Unit
    }

    /**
     * Returns the TMDB metadata for a home preview, or null when no TMDB id can be resolved.
     */
    private suspend fun resolveTmdbMeta(): Any? {
        val viewModel = first as HomeViewModel
        val idResolver = viewModel.tmdbService
        val preview = second as MetaPreview
        val tmdbId = idResolver.resolveTmdbId(preview.id, preview.apiType)?.toString() ?: return null
        val numericId = tmdbId.toIntOrNull()
        // A non-numeric id skips this lookup. For a numeric id, the lookup runs on the IO
        // dispatcher.
        if (numericId != null) {
            // the looked-up value is not used and failures are ignored
            runCatching {
                val apiType = preview.apiType
                withContext(
                    Dispatchers.IO,
                    MetaDetailsSuspendAction(idResolver, numericId, apiType) as suspend CoroutineScope.() -> Any?,
                ) as String?
            }
        }
        val metadataService = viewModel.tmdbMetadataService
        val type = preview.type
        val language = (third as TmdbSettings).language
        // The id is resolved with the preview's apiType, but the metadata is fetched with its
        // type.
        return metadataService.fetchMeta(numericId ?: return null, type, language)
    }

    /**
     * Drives a back gesture over the back stack in fifth. When more than one entry exists, it
     * resets progress to 0 and passes the top entry and the one below it to navigator.g. It then
     * collects back events and completes the pop only if collection ends normally.
     */
    private suspend fun runBackNavigation(): Any? {
        val progress = first as b1.i1_2
        val inProgress = second as b1.d1_2<Any?>
        val navigator = third as e5.i_2
        val backStack = fifth as b1.d1_2<Any?>
        val events = fourth as Flow<Any?>
        val entry: d5.j?
        if ((backStack.value as List<*>).size > 1) {
            progress.g(0f)
            // entry is the top of the stack as it was before collecting; the later call to
            // navigator.e receives this same entry.
            entry = wd.p_2.m0(backStack.value as List<*>) as d5.j?
            navigator.g(entry!!)
            navigator.g((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as d5.j)
        } else {
            entry = null
        }
        try {
            events.collect(BackEventCollector(backStack, inProgress, progress, 1))
            if ((backStack.value as List<*>).size > 1) {
                inProgress.value = false
                navigator.e(entry!!, false)
            }
        } catch (ex: CancellationException) {
            if ((backStack.value as List<*>).size > 1) {
                inProgress.value = false
            }
        }
        return Unit
    }

    /**
     * Starts one async request per collection part in the given scope and waits for all of them.
     * awaitAll keeps the order of the parts and fails as soon as any request fails.
     */
    private suspend fun loadCollectionParts(): Any? {
        val scope = fourth as CoroutineScope
        val parts = third as List<TmdbCollectionPart>
        val metadataService = fifth as app.media.TmdbMetadataService
        val language = first as String
        val region = second as String
        val requests = parts.map { part ->
            scope.async(
                block = CollectionPartTask(part, metadataService, language, region, null, 4)
                    as suspend CoroutineScope.() -> Any?,
            )
        }
        val results = requests.awaitAll()
        return wd.p_2.Z(results)
    }

    /**
     * Collects snapshot changes of the state in fifth. The finally block calls i0.s_2.p on the
     * field state however collection ends.
     */
    private suspend fun collectTextFieldState(): Any? {
        val fieldState = third as i0.v0
        try {
            val changes = b1.v_2.I(StateReader(16, fifth as b1.d1_2<Any?>))
            changes.collect(i0.b0_2(fieldState, fourth as f3.z_2, first as t0.r0_2, second as f3.k_2, 0))
        } finally {
            i0.s_2.p(fieldState)
        }
        return Unit
    }

    /**
     * Chooses the rectangle to bring into view for the cursor. Inside the text it is the cursor
     * offset's rectangle; past the end it is the previous character's. For offset 0 in empty text
     * it is a 1-wide rectangle at the origin.
     */
    private suspend fun bringCursorIntoView(): Any? {
        val requester = third as f0.c_2
        val value = fifth as f3.y_2
        val layoutState = (fourth as i0.v0).a
        val layoutResult = (first as i0.r1_2).a
        val offsetMapping = second as f3.r_2
        val offset = offsetMapping.n(a3.q0_2.e(value.b))
        // Example: with text length 5, offset 3 uses offset 3, and offset 5 falls back to offset
        // 4.
        val cursorRect = if (offset < layoutResult.a.a.g.length) {
            layoutResult.b(offset)
        } else if (offset != 0) {
            layoutResult.b(offset - 1)
        } else {
            val size = i0.g1_2.b(layoutState.b, layoutState.g, layoutState.h)
            // The height is the low 32 bits of the packed size taken as an int, then converted to
            // float. Example: a low half of 40 gives height 40f.
            v1.b_2(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.a(cursorRect)
        return Unit
    }

    /**
     * collectLatest cancels the running VisibleRowsTask whenever a new snapshot value arrives, so
     * only the latest rows are processed to the end.
     */
    private suspend fun collectVisibleRows(): Any? {
        val rows = b1.v_2.I(SnapshotReader(third as c0.x, fifth as b1.j1_2, 29))
        rows.collectLatest(
            VisibleRowsTask(fourth as List<*>, first as String, second as BrowseViewModel, null, 0)
                as suspend (Any?) -> Unit,
        )
        return Unit
    }

    private fun collectEntries(): Any? {
        val source = first as List<*>
        val iterator = source.iterator()
        // An empty list is the only case that returns. The value returned is the receiver that
        // create stored in fifth.
        if (!iterator.hasNext()) {
            return fifth
        }
        // any element fails: a non-null one has the wrong type, a null one has no receiver
        if (iterator.next() != null) {
            throw ClassCastException()
        }
        throw NullPointerException()
    }

    /**
     * Resolves a trailer source in this order: session policy, cache, in-app extraction on the IO
     * dispatcher, then the backend. Successful results from either source are cached under the
     * same key. Any exception is logged and gives null.
     */
    private suspend fun resolveTrailer(): Any? {
        val videoId = fourth as String
        val service = fifth as TrailerService
        val clock = service.clock
        val cache = service.cache
        val policy = SessionPolicyHolder.current()
        // A missing policy allows trailers; only a policy with allowTrailers false blocks them.
        if (policy != null && !policy.allowTrailers) {
            return null
        }
        try {
            val cacheKey = TrailerService.cacheKey(service, videoId)
            // A null or blank key turns off both cache reads and cache writes for this call.
            if (cacheKey != null && !cacheKey.isBlank()) {
                val cached = TrailerService.cachedSource(service, cacheKey)
                if (cached != null) {
                    TrailerService.markCacheHit(cacheKey)
                    return cached
                }
            }
            TrailerService.describeVideo(service, videoId)
            val extractor = service.extractor
            val extracted = withContext(
                Dispatchers.IO,
                b1.b2_2(29, videoId, extractor, null) as suspend CoroutineScope.() -> TrailerPlaybackSource?,
            )
            if (extracted != null) {
                if (cacheKey != null && !cacheKey.isBlank()) {
                    // The cache timestamp comes from the service's clock rather than the system
                    // clock.
                    val now = Instant.now(clock)
                    cache.D(cacheKey, CachedTrailerPlaybackSource(extracted, now))
                }
                TrailerService.describeVideo(service, videoId)
                return extracted
            }
            Log.w(
                "TrailerService",
                "In-app extraction failed, falling back to backend resolver for " +
                    TrailerService.describeVideo(service, videoId),
            )
            val api = service.api
            // The backend request takes the video id plus the strings in first and second.
            val response = api.getTrailer(videoId, first as String, second as String)
            if (!response.isSuccessful) {
                Log.w(
                    "TrailerService",
                    "Backend trailer fallback failed (" + response.code() + ") for " +
                        TrailerService.describeVideo(service, videoId),
                )
                return null
            }
            val body = response.body() ?: return null
            val url = body.url
            // Only absolute http or https URLs are accepted. A relative path, another scheme or a
            // blank value returns null without caching.
            if (url == null || url.isBlank() || !url.startsWith("http://") && !url.startsWith("https://")) {
                return null
            }
            if (cacheKey != null && !cacheKey.isBlank()) {
                val source = TrailerPlaybackSource(url, null)
                val now = Instant.now(clock)
                cache.D(cacheKey, CachedTrailerPlaybackSource(source, now))
            }
            TrailerService.describeVideo(service, videoId)
            return TrailerPlaybackSource(url, null)
        } catch (ex: Exception) {
            Log.e("TrailerService", "Error getting trailer from YouTube: " + ex.message, ex)
            return null
        }
    }

    /**
     * Moves focus back to a pending target once, after a short wait. If the target has no
     * requester or requesting focus fails, it falls back to calling h(4, true) on first.
     */
    private suspend fun restoreFocus(): Any? {
        val pending = second as b1.d1_2<Any?>
        val target = pending.value as FocusTarget? ?: return Unit
        // The lookup waits 120 ms before reading the requester map.
        delay(120L)
        val requester = (fifth as Map<*, *>)[target] as u1.x?
        val focused = if (requester != null) {
            // An exception thrown while requesting focus counts the same as having no requester.
            runCatching { requester.a() }.isSuccess
        } else {
            false
        }
        if (!focused) {
            (first as u1.o_2).h(4, true)
        }
        // The pending target is cleared after one attempt whatever the outcome. If the delay is
        // cancelled, it stays set.
        pending.value = null
        return Unit
    }

    /**
     * Emits a single account list. With an active session, no network call is made and the list is
     * built from no items with the first flag true. Otherwise the items are fetched and combined
     * with the stored flag.
     */
    private suspend fun emitAccountList(): Any? {
        val source = second as AccountListSource
        val collector = fourth as FlowCollector<Any?>
        val sessionStore = source.sessionStore
        if (sessionStore.currentSession() != null) {
            collector.emit(w.q_2.x(AccountListSource.buildList(source, emptyList<Any?>(), true, false)))
            return Unit
        }
        val items = runCatching {
            val api = source.api
            val response = api.fetchItems()
            (if (response.isSuccessful) response else null)?.body() ?: emptyList()
        }.getOrElse { emptyList() }
        val flag = AccountListSource.loadFlag(source) as Boolean
        collector.emit(w.q_2.x(AccountListSource.buildList(source, items, false, flag)))
        return Unit
    }

    /**
     * Shares one token request among concurrent callers. Under the resolver's mutex, it either
     * returns a stored token, reuses an active request for the same key, or starts a new request
     * in the resolver's scope.
     */
    private suspend fun awaitSessionToken(): Any? {
        val resolver = first as SessionTokenResolver
        val mutex = resolver.mutex
        val key = second as String
        val request = mutex.withLock {
            val current = resolver.store.state.accessToken
            // A stored token is returned at once only when it is non-blank and differs from key.
            // The non-local return still releases the mutex, because withLock unlocks in a finally
            // block.
            if (current != null && !current.isBlank() && current != key) {
                return current
            }
            var pending = resolver.pendingRequest
            // Example: two callers with key "k" while a request for "k" is still active share that
            // one Deferred. A finished request or a different key starts a new one.
            if (pending == null || !pending.isActive || resolver.pendingKey != key) {
                pending = resolver.refreshScope.async(
                    block = LaunchTask(6, resolver, key, null) as suspend CoroutineScope.() -> Any?,
                )
                resolver.pendingRequest = pending
                resolver.pendingKey = key
            }
            pending
        }
        // The await happens outside the lock, so other callers can join the same request while it
        // runs.
        return request.await()
    }

    /**
     * Checks the link status once. A linked response with a user and token completes sign-in; any
     * other response shows the waiting state and starts polling. A fetch failure shows an error.
     */
    private suspend fun checkDeviceLinkOnce(): Any? {
        val code = second as String
        val viewModel = first as DeviceLinkViewModel
        viewModel.uiState.update { it.copy(isCodeLoading = true, codeError = null) }
        val statusResult = runCatching {
            DeviceLinkViewModel.fetchLinkStatus(viewModel, code) as AlsaRioDeviceLinkStatusResponseDto
        }
        if (statusResult.isSuccess) {
            val response = statusResult.getOrThrow()
            val login = response.session
            val status = response.status
            // accessToken is preferred and token is the fallback; a blank value in either counts
            // as absent.
            val token = login?.accessToken?.takeUnless { it.isBlank() }
                ?: login?.token?.takeUnless { it.isBlank() }
            if (status == "linked" && login?.user != null && token != null && !token.isBlank()) {
                val completion = runCatching {
                    DeviceLinkViewModel.completeLink(viewModel, login, code, response.deliveryAckToken)
                }
                val error = completion.exceptionOrNull()
                if (error != null) {
                    viewModel.uiState.update { state ->
                        val message = error.message
                            ?: viewModel.context.getString(R.string.auth_error_code_polling_failed)
                        state.copy(isCodeLoading = false, isCodePolling = false, codeError = message)
                    }
                }
            } else {
                viewModel.uiState.update { state ->
                    state.copy(
                        codeStatus = status ?: "",
                        isCodeLoading = false,
                        codeMessage = viewModel.context.getString(R.string.auth_gate_waiting_for_link),
                        codeError = null,
                        subscriptionDaysRemaining = response.daysRemaining,
                        subscriptionIsTrial = response.isTrial == true,
                    )
                }
                DeviceLinkViewModel.startPolling(viewModel, code)
            }
        }
        val error = statusResult.exceptionOrNull()
        if (error != null) {
            viewModel.uiState.update { state ->
                state.copy(
                    isCodeLoading = false,
                    isCodePolling = false,
                    codeMessage = null,
                    codeError = ErrorMessages.messageForThrowable(error, viewModel.context),
                )
            }
        }
        return Unit
    }

    /**
     * Polls the link status every 3 seconds until the scope ends, the session becomes signed in, a
     * linked response is handled, or three fetches in a row fail. The first fetch happens only
     * after the first 3-second wait.
     */
    private suspend fun pollDeviceLink(): Any? {
        val code = second as String
        val viewModel = first as DeviceLinkViewModel
        val scope = fourth as CoroutineScope
        var failures = 0
        while (scope.isActive && !viewModel.session.value.hasAccessToken) {
            delay(3000L)
            val statusResult = runCatching {
                DeviceLinkViewModel.fetchLinkStatus(viewModel, code) as AlsaRioDeviceLinkStatusResponseDto
            }
            if (statusResult.isSuccess) {
                val response = statusResult.getOrThrow()
                // Any successful fetch resets the failure count. Example: fail, fail, success,
                // fail leaves the count at 1, so polling continues.
                failures = 0
                val status = response.status
                viewModel.uiState.update { state ->
                    state.copy(
                        shortDeviceCode = state.shortDeviceCode,
                        devicePin = state.devicePin,
                        codeStatus = status ?: "",
                        isCodePolling = status == "pending",
                        codeMessage = if (status == "linked") {
                            viewModel.context.getString(R.string.auth_gate_device_already_linked)
                        } else {
                            state.codeMessage
                        },
                        codeError = null,
                        subscriptionDaysRemaining = response.daysRemaining,
                        subscriptionIsTrial = response.isTrial == true,
                    )
                }
                val login = response.session
                val token = login?.accessToken?.takeUnless { it.isBlank() }
                    ?: login?.token?.takeUnless { it.isBlank() }
                if (status == "linked" && login?.user != null && token != null && !token.isBlank()) {
                    val completion = runCatching {
                        DeviceLinkViewModel.completeLink(viewModel, login, code, response.deliveryAckToken)
                    }
                    val error = completion.exceptionOrNull()
                    if (error != null) {
                        viewModel.uiState.update { state ->
                            val message = error.message
                                ?: viewModel.context.getString(R.string.auth_error_code_polling_failed)
                            state.copy(isCodeLoading = false, isCodePolling = false, codeError = message)
                        }
                    }
                    // Polling stops after a linked response is handled, even when completing the
                    // link failed.
                    return Unit
                }
            }
            val error = statusResult.exceptionOrNull()
            // polling gives up after three failures in a row
            if (error != null && ++failures >= 3) {
                viewModel.uiState.update { state ->
                    state.copy(
                        isCodePolling = false,
                        codeMessage = null,
                        codeError = ErrorMessages.messageForThrowable(error, viewModel.context),
                    )
                }
                return Unit
            }
        }
        return Unit
    }

    /**
     * Builds an input session for node.f, optionally launches LaunchTask 11 and passes the session
     * to the optional callback in fifth. It then records the session in holder.c and runs node.a
     * with it. If node.a throws, holder.c is cleared before the exception is rethrown.
     */
    private suspend fun runInputSession(): Any? {
        val holder = first as r0.b_2
        val node = third as q2.p0_2
        val scope = fourth as CoroutineScope
        val view = node.f
        val handler = r0.l_2(view)
        val session = r0.s_2(node.f, r0.a_2(second as r0.n_2), handler)
        if (q0.e_2.a) {
            scope.launch(block = LaunchTask(11, holder, handler, null) as suspend CoroutineScope.() -> Unit)
        }
        (fifth as ((Any?) -> Any?)?)?.invoke(session)
        holder.c = session
        try {
            node.a(session)
        } catch (ex: Throwable) {
            holder.c = null
            throw ex
        }
    }

    /**
     * Opens the preview only if the item is still focused 140 ms later and the lifecycle is at
     * least RESUMED. Nothing happens if the item was not focused at the start or third is
     * non-null.
     */
    private suspend fun openPreviewWhenFocused(): Any? {
        val focused = second as b1.d1_2<Any?>
        if (!(focused.value as Boolean) || third as String? != null) {
            return Unit
        }
        delay(140L)
        // Example: if focus leaves within the 140 ms wait, this second check fails and the
        // callback is skipped.
        if (focused.value as Boolean) {
            if ((fifth as LifecycleOwner).lifecycle.currentState >= Lifecycle.State.RESUMED) {
                (fourth as (MetaPreview) -> Any?).invoke(first as MetaPreview)
            }
        }
        return Unit
    }

    private suspend fun sendIssueReport(): Any? {
        val viewModel = third as ReportIssueViewModel
        val reportService = viewModel.reportService
        // The section, the category text and the two optional ids in first and second go to the report
        // service. Its Result alone decides whether the state becomes Sent or Failed.
        val result = reportService.sendIssueReport(fifth as IssueCategory, fourth as String, first as Long?, second as Long?)
        viewModel.uiState.update { state ->
            state.copy(status = if (result.isSuccess) SendStatus.Sent else SendStatus.Failed)
        }
        return Unit
    }

    /**
     * Moves the state toward fourth. When the target differs from the current value, it resets the
     * state and makes the target current. It then settles against the latest target read under the
     * state's mutex, and restarts the running animation from the current fraction when that
     * fraction is below 1.
     */
    private suspend fun animateToTarget(): Any? {
        val transition = second as s.q1_2<Any?>
        val targetState = fourth
        val state = first as s.z0_2
        val currentState = state.g.value
        if (targetState != currentState) {
            s.z0_2.M0(state)
            state.V0(0f)
            transition.q(targetState)
            transition.o(0L)
            state.I0(currentState)
            state.g.value = targetState
        }
        val mutex = state.o
        val latestTarget = mutex.withLock { state.i_3 }
        if (targetState != latestTarget) {
            if (state.q == Long.MIN_VALUE) {
                b1.v_2.x(coroutineContext).e(state.t)
            } else {
                state.Q0()
            }
            s.z0_2.P0(state)
        }
        val shownTarget = state.h
        val fraction = state.m
        // Returns early, leaving the animation unchanged, when the shown target already equals the
        // requested one.
        if (shownTarget.value == targetState) {
            return Unit
        }
        if (fraction.e() < 1f) {
            val animation = state.s_3
            if (animation == null || animation.b != null) {
                val spec = animation?.b
                var velocity = s.z0_2.w
                if (spec != null) {
                    val running = animation!!
                    velocity = spec.t(running.a, running.e, s.z0_2.x, running.f ?: s.z0_2.w) as s.l_2
                } else if (animation != null && animation.a != 0L) {
                    val duration = animation.g
                    // Converts the duration in nanoseconds to seconds; Long.MIN_VALUE means
                    // state.k is used instead. Example: 300,000,000 ns gives 0.3 s and a value of
                    // about 3.33, while a duration of 0 or less keeps the default.
                    val seconds = (if (duration == Long.MIN_VALUE) state.k else duration) / 1E9f
                    if (!(seconds <= 0f)) {
                        velocity = s.l_2(1f / seconds)
                    }
                }
                val restarted = animation ?: s.r0_2()
                val start = restarted.e
                restarted.b = null
                restarted.c = false
                restarted.d = fraction.e()
                start.e(fraction.e(), 0)
                restarted.g = state.k
                val total = restarted.g
                restarted.a = 0L
                restarted.f = velocity
                // Given (1 − fraction) × total. Example: fraction 0.25 and total 400 give 300.
                restarted.h = me.a_2.V((1.0 - fraction.e()) * total)
                state.s_3 = restarted
            }
        }
        s.z0_2.N0(state)
        state.I0(targetState)
        s.z0_2.O0(state)
        state.V0(0f)
        return Unit
    }

    /**
     * Builds a z5.i_2 chain from the request and the slot values, starting at index 0. Its last
     * argument is true only when second holds a bitmap; the chain's result is returned for the
     * request.
     */
    private suspend fun decodeImage(): Any? {
        val request = third as e6.i_2
        val chain = z5.i_2(
            request,
            (fifth as t5.k_2).h,
            0,
            request,
            fourth as f6.g_2,
            first as t5.c_2,
            second as Bitmap? != null,
        )
        return chain.b(request)
    }

    /**
     * Creates a w.j2_2 from the receiver scope, the two callbacks and the gesture state, and hands
     * it to wd.b0_2.b along with the pointer scope.
     */
    private suspend fun detectGestures(): Any? {
        val scope = fourth as CoroutineScope
        val pointerScope = third as j2.a0_2
        val handler = w.j2_2(
            scope,
            fifth as (Any?, Any?, Any?) -> Any?,
            first as (Any?) -> Any?,
            second as w.g1_2,
            null,
        )
        wd.b0_2.b(pointerScope, handler)
        return Unit
    }

    /**
     * Sends a rebuilt download list to the producer for every signal from the channel, until the
     * channel closes. Signals that arrive before the manager is initialised are skipped, not
     * queued.
     */
    private suspend fun publishDownloads(): Any? {
        val downloadManager = fourth as DownloadManager
        val updates = fifth as ReceiveChannel<*>
        for (signal in updates) {
            if (!downloadManager.isInitialized) {
                continue
            }
            val stored = withContext(
                Dispatchers.IO,
                DownloadIndexTask(12, downloadManager, null) as suspend CoroutineScope.() -> List<Download>,
            )
            val currentById = downloadManager.currentDownloads.associateBy { it.request.id }
            // live entries from the manager replace the stored copies
            val merged = stored.map { download -> currentById[download.request.id] ?: download }
            val sorted = merged.sortedWith(DownloadOrder(3) as Comparator<Download>)
            val items = sorted.map { download ->
                val id = download.request.id
                val uri = download.request.uri.toString()
                val state = OfflineDownloadManager.stateOf(download)
                val percentDownloaded = download.percentDownloaded
                // The percentage is truncated toward zero, so 42.7 becomes 42. NaN, infinite or
                // negative values become 0.
                val progress = if (percentDownloaded.isFinite() && percentDownloaded >= 0f) {
                    percentDownloaded.toInt()
                } else {
                    0
                }
                val bytesDownloaded = download.bytesDownloaded
                // The metadata passed to each item is decoded from the request's custom data bytes
                // by w.q_2.j.
                val metadata = w.q_2.j(download.request.data)
                OfflineDownloadItem(id, uri, state, progress, bytesDownloaded, metadata)
            }
            (first as ProducerScope<Any?>).send(items)
        }
        return Unit
    }
}
