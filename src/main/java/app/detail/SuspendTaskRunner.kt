/*
 * Runs one of many unrelated suspend jobs through a single callable object. Each secondary
 * constructor packs its arguments into six untyped slots and fixes a task type code, and invoke
 * dispatches on that code to a private method that casts the slots back to their real types. Slot
 * positions differ per constructor, so each method reads exactly the slots its own constructor
 * filled. The receiver passed to invoke matters only for tasks that need a scope or a flow
 * collector, and it is cast to that type. The runner keeps no mutable state of its own, so the
 * same instance can be invoked again with the same inputs.
 */
package app.detail

import actions.ActionContext
import actions.ActionResolver
import actions.OpenLinkAction
import actions.PickAction
import actions.PlayAction
import actions.TrailerFetchTask
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import collectors.SearchResultCollector
import com.selvemex.contract.LoginRequest
import com.selvemex.tv.R
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.data.remote.api.TmdbCollectionPart
import com.alsario.tvv3.data.remote.api.TmdbRecommendationResult
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.AddonStreams
import com.alsario.tvv3.domain.model.CatalogDescriptor
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.PosterShape
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import core.AuthViewModel
import core.DefaultAddonRepository
import core.MediaItem
import core.StreamRepository
import core.ValueAnimationTask
import crash.CrashReport
import crash.CrashUploader
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import player.PlayerViewModel
import policy.SessionPolicyHolder
import app.error.ErrorMessages
import result.Failed
import result.LoadState
import result.Loaded
import result.Loading
import scaling.ScaleFactorCollector
import app.layout.SearchViewModel
import tasks.UserIdUpdateTask
import tmdb.RecommendationPreviewTask
import tmdb.TmdbRepository
import trailer.TrailerInfo
import trailer.TrailerService
import util.HttpErrors

/**
 * Every method reads its inputs through unchecked casts of the slots. A slot of the wrong class
 * fails with ClassCastException at the cast, not at construction. Casts to generic types such as
 * List<Video> check only the raw class, so a wrong element type surfaces later, where an element
 * is first used.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskRunner private constructor(
    private val taskType: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val sixthArg: Any?
) {

    /**
     * Type 1 leaves slot one null; the lifecycle, the target state, the scope and the block fill
     * slots two to five.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) : this(1, null, lifecycle, state, scope, block, null)

    /**
     * Type 13 leaves slots one and two empty, so the application, file and report sit in slots
     * three to five, where uploadCrashReports reads them.
     */
    constructor(application: AlsaRioApplication, crashFile: File, crashReport: CrashReport) :
        this(13, null, null, application, crashFile, crashReport, null)

    /**
     * Lets the caller choose any task code and fill slots one to five directly. The sixth slot
     * stays null, so only methods that never read it may be selected through this form.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        taskType: Int
    ) : this(taskType, firstArg, secondArg, thirdArg, fourthArg, fifthArg, null)

    /**
     * Same as the form above but with slot one null, for methods whose first read is slot two,
     * such as login, buildCollectionPreview and collectAndLaunch.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        taskType: Int
    ) : this(taskType, null, secondArg, thirdArg, fourthArg, fifthArg, null)

    /**
     * Type 0 puts the list in slot one and moves videoId last, into slot six, which is where
     * scrollToVideo looks first.
     */
    constructor(
        videoId: String?,
        videos: List<Video>,
        density: Density,
        listState: c0.x,
        onScrolled: () -> Unit,
        layout: DetailLayoutMetrics
    ) : this(0, videos, density, listState, onScrolled, layout, videoId)

    /**
     * Type 3 leaves slot two empty and moves language to slot six, matching the slots
     * loadRecommendations reads.
     */
    constructor(
        results: List<TmdbRecommendationResult>,
        language: String?,
        repository: TmdbRepository,
        region: String?,
        imageLanguage: String?
    ) : this(3, results, null, repository, region, imageLanguage, language)

    /**
     * Type 5 moves contentId to slot six, so slots two to five hold the content type, video id,
     * headers and stream in that order.
     */
    constructor(
        viewModel: PlayerViewModel,
        contentId: String,
        contentType: String,
        videoId: String,
        headers: Map<String, String>,
        stream: Stream
    ) : this(5, viewModel, contentType, videoId, headers, stream, contentId)

    /**
     * Type 6 moves the query to slot six, so the seen-id set and the source name occupy slots four
     * and five.
     */
    constructor(
        viewModel: SearchViewModel,
        addon: Addon,
        catalog: CatalogDescriptor,
        query: String,
        seenIds: ConcurrentHashMap.KeySetView<String, Boolean>,
        sourceName: String
    ) : this(6, viewModel, addon, catalog, seenIds, sourceName, query)

    /**
     * Type 10 moves the type string to slot six. season and episode stay nullable and are passed
     * through unchanged.
     */
    constructor(
        repository: StreamRepository,
        type: String,
        id: String,
        season: Int?,
        episode: Int?
    ) : this(10, null, repository, id, season, episode, type)

    /**
     * Type 12 keeps only the mutex in slot four and the block in slot five; runSerialized reads
     * nothing else.
     */
    constructor(mutex: s.m0_2, block: suspend () -> Any?) :
        this(12, null, null, null, mutex, block, null)

    /**
     * Type 14 uses the same slot layout as type 12 but with a different mutex class, handled by
     * runExclusiveMutation.
     */
    constructor(mutex: u.i1_2, block: suspend () -> Any?) :
        this(14, null, null, null, mutex, block, null)

    /**
     * Any code not listed, including negative ones, falls through to detectTaps, so an unknown
     * code is never rejected. Types 3, 8, 11, 12, 14 and the fallback cast the receiver to
     * CoroutineScope, and type 10 casts it to FlowCollector. A mismatched receiver throws before
     * the task starts.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        return when (taskType) {
            0 -> scrollToVideo()
            1 -> runOnLifecycleState()
            2 -> handleDetailAction()
            3 -> loadRecommendations(receiver as CoroutineScope)
            4 -> buildCollectionPreview()
            5 -> saveStreamSelection()
            6 -> searchAddonCatalog()
            7 -> fetchTrailer()
            8 -> runWindowRecomposer(receiver as CoroutineScope)
            9 -> login()
            // The collector always receives exactly two emissions from this task.
            10 -> emitStreams(receiver as FlowCollector<LoadState>)
            11 -> collectAndLaunch(receiver as CoroutineScope)
            12 -> runSerialized(receiver as CoroutineScope)
            13 -> uploadCrashReports()
            14 -> runExclusiveMutation(receiver as CoroutineScope)
            else -> detectTaps(receiver as CoroutineScope)
        }
    }

    /**
     * Consumes the channel until it is closed, starting one coroutine per taken value in the given
     * scope. The coroutines are launched, not awaited, so earlier ones may still be running when
     * later ones start.
     */
    private suspend fun collectAndLaunch(
        scope: CoroutineScope
    ) {
        val channel = secondArg as ReceiveChannel<Any?>

        for (value in channel) {
            // prefer a newer value that is already queued
            val latest = channel.tryReceive().getOrNull() ?: value
            scope.launch(
                block = ValueAnimationTask(
                    latest,
                    thirdArg as s.c_2<*, *>,
                    fourthArg as b1.d1_2<*>,
                    fifthArg as b1.d1_2<*>,
                    null,
                    3
                )
            )
        }
    }

    private suspend fun runSerialized(
        scope: CoroutineScope
    ): Any? {
        val mutex = fourthArg as s.m0_2
        // The caller's context must contain a Job, or the !! throws before anything is installed.
        val mutator = s.l0_2(scope.coroutineContext[Job]!!)
        val current = mutex.a

        // install this mutator, interrupting the one that was running
        outer@ while (true) {
            val previous = current.get()
            if (previous != null) {
                if (s.j0_2.Default < s.j0_2.Default) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // compareAndSet is retried while the slot still holds the value read. If another
            // caller replaced it in between, the outer loop reads again, and the newer occupant is
            // the one interrupted.
            do {
                if (current.compareAndSet(previous, mutator)) {
                    // Cancellation of the replaced entry happens only after the swap succeeds, so
                    // a failed swap never cancels anything.
                    previous?.a?.cancel(s.k0_2("Mutation interrupted"))
                    break@outer
                }
            } while (current.get() === previous)
        }

        // The swap happens before the lock is taken. The interrupted holder is cancelled while it
        // may still hold the lock, and this call waits until that lock is released.
        return mutex.b.withLock {
            try {
                (fifthArg as suspend () -> Any?)()
            } finally {
                // Clears the slot only while it still holds this mutator. If a later caller has
                // already replaced it, the loop exits without touching the newer entry.
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        }
    }

    private suspend fun uploadCrashReports() {
        val application = thirdArg as AlsaRioApplication
        val crashFile = fourthArg as File

        // The report is written to the file before any network work, so the save does not depend
        // on the upload step.
        AlsaRioApplication.saveCrashReport(application, crashFile, fifthArg as CrashReport)

        // The wait for the session store to finish loading comes before the credentials token is
        // read. Any exception from waiting or uploading is caught and dropped, so this task does
        // not throw after the save.
        runCatching {
            application.sessionRepository.store.awaitLoaded()
            CrashUploader.upload(
                crashFile,
                com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trimEnd('/') + "/app/crashes",
                application.sessionRepository.credentials.token
            )
        }
    }

    /**
     * Follows the same pattern as runSerialized. A mutator tied to the current Job is created and
     * passed along with the mutex before the lock is taken, and in finally its slot is cleared
     * only if it still owns it.
     */
    private suspend fun runExclusiveMutation(
        scope: CoroutineScope
    ): Any? {
        val mutex = fourthArg as u.i1_2
        // As in runSerialized, the caller's context must contain a Job or the !! throws.
        val mutator = u.h1_2(u.f1_2.Default, scope.coroutineContext[Job]!!)
        u.i1_2.a(mutex, mutator)
        val current = mutex.a

        return mutex.b.withLock {
            try {
                (fifthArg as suspend () -> Any?)()
            } finally {
                // Leaves a newer mutator in place if one replaced this one while the block ran.
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        }
    }

    /**
     * Does nothing for a null or blank id, or for an id that is not in the list. Otherwise it
     * passes the row index and the negated offset to the list state, then calls onScrolled.
     */
    private suspend fun scrollToVideo() {
        val videoId = sixthArg as String?
        if (videoId == null || videoId.isBlank()) return

        val videos = firstArg as List<Video>

        // indexOfFirst returns the earliest match, so duplicate ids resolve to the first entry.
        val index = videos.indexOfFirst { it.id == videoId }
        if (index < 0) return

        val density = secondArg as Density
        val layout = fifthArg as DetailLayoutMetrics
        // keep the selected row at two thirds of the viewport
        val offset = with(density) {
            (layout.viewportHeight * 2f / 3f - layout.headerHeight).roundToPx()
        }
        (thirdArg as c0.x).j(index, -offset)
        (fourthArg as () -> Unit)()
    }

    /**
     * Suspends while an observer, built from the two events, the scope, a mutex and the block,
     * reacts to lifecycle changes. The continuation is handed to that observer, so this call
     * returns only when the observer resumes it or the caller is cancelled.
     */
    private suspend fun runOnLifecycleState() {
        val lifecycle = secondArg as Lifecycle

        // A lifecycle that is already destroyed returns at once, without registering an observer.
        if (
            lifecycle.currentState ==
            Lifecycle.State.DESTROYED
        ) {
            return
        }

        // The refs are shared between the observer and the finally block, so whatever job and
        // observer exist at exit can be cleaned up.
        val launchedJob = Ref.ObjectRef<Job?>()
        val observer = Ref.ObjectRef<LifecycleObserver?>()
        try {
            val state = thirdArg as Lifecycle.State
            val scope = fourthArg as CoroutineScope
            val block = fifthArg as suspend CoroutineScope.() -> Unit
            suspendCancellableCoroutine<Unit> { continuation ->
                val startWorkEvent = Lifecycle.Event.upTo(state)
                val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                val mutex = Mutex()
                val lifecycleObserver = androidx.lifecycle.h0_2(
                    startWorkEvent,
                    launchedJob,
                    scope,
                    cancelWorkEvent,
                    continuation,
                    mutex,
                    block
                )
                observer.element = lifecycleObserver
                // addObserver replays events up to the current state, so a lifecycle already at or
                // above the target delivers the start event immediately.
                lifecycle.addObserver(lifecycleObserver)
            }
        } finally {
            // Runs on every exit path, including cancellation, so no launched job outlives this
            // call and the observer cannot start the block again.
            launchedJob.element?.cancel()
            observer.element?.let { lifecycle.removeObserver(it) }
        }
    }

    /**
     * Resolves the action for the item and routes it to one of three callbacks or to the system. A
     * null result does nothing.
     */
    private suspend fun handleDetailAction() {
        val result = ActionResolver.resolve(firstArg as ActionContext, secondArg as MediaItem)

        when (result) {
            is PlayAction ->
                (thirdArg as (Any?, Any?, String) -> Any?)(result.stream, result.videoId, "")
            is PickAction ->
                (fourthArg as (Any?, Any?) -> Any?)(result.meta, result.streams)
            is OpenLinkAction -> {
                val context = fifthArg as Context
                // Failures to parse the link or start an activity, such as
                // ActivityNotFoundException when no app handles it, are caught and ignored.
                runCatching {
                    val uri = Uri.parse(result.url)

                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, uri)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            null -> Unit
        }
    }

    /**
     * Starts one async preview per result in the given scope, so they run concurrently. awaitAll
     * returns them in input order and rethrows the first failure. An empty list starts nothing.
     */
    private suspend fun loadRecommendations(scope: CoroutineScope): Any? {
        val results = firstArg as List<TmdbRecommendationResult>
        val language = sixthArg as String?
        val repository = thirdArg as TmdbRepository
        val region = fourthArg as String?
        val imageLanguage = fifthArg as String?

        val previews = results.map { result ->
            scope.async(
                block = RecommendationPreviewTask(result, language, repository, region, imageLanguage, null)
            )
        }.awaitAll()
        return wd.p_2.Z(previews)
    }

    /**
     * Returns null only when the part has no title. A failed image request only removes the picked
     * backdrop, and the part's own paths are used instead.
     */
    private suspend fun buildCollectionPreview(): MetaPreview? {
        val repository = thirdArg as TmdbRepository
        val part = secondArg as TmdbCollectionPart
        val title = part.title ?: return null
        val imageLanguage = fourthArg as String

        val images = runCatching {
            // For a non-successful response, body() is null, which is handled the same way as a
            // thrown request.
            repository.api.getMovieImages(part.id, "", imageLanguage).body()
        }.getOrNull()

        val backdrop = if (images != null) {
            // A null backdrop list is treated as empty before picking.
            TmdbRepository.pickBackdrop(repository, images.backdrops ?: emptyList(), fifthArg as String)
        } else {
            null
        }
        // A picked backdrop takes precedence over the part's backdropPath. If imageUrl returns
        // null here, the poster field below falls back to posterUrl.
        val backdropUrl = TmdbRepository.imageUrl(backdrop ?: part.backdropPath, "w1280")
        val posterUrl = TmdbRepository.imageUrl(part.posterPath, "w780")
        // take(4) keeps the first four characters, the year of a year-first date string. A shorter
        // string is kept whole.
        val year = part.releaseDate?.take(4)
        val overview = part.overview
        // A blank overview becomes null, so the preview never carries whitespace-only text.
        val description = if (overview != null && !overview.isBlank()) overview else null
        val rating = part.voteAverage?.toFloat()

        return MetaPreview(
            "tmdb:${part.id}",
            ContentType.MOVIE,
            name = title,
            poster = backdropUrl ?: posterUrl,
            posterShape = PosterShape.LANDSCAPE,
            background = backdropUrl,
            logo = null,
            description = description,
            releaseInfo = year,
            rating = rating,
            genres = emptyList()
        )
    }

    private suspend fun saveStreamSelection() {
        val viewModel = firstArg as PlayerViewModel
        val contentId = sixthArg as String
        val contentType = secondArg as String
        val videoId = thirdArg as String
        val headers = fourthArg as Map<String, String>
        // Only bingeGroup is read from the stream. The title, poster and duration are the view
        // model's values at the moment this task runs.
        val bingeGroup = (fifthArg as Stream).behaviorHints?.bingeGroup

        viewModel.streamHistory.saveLastStream(
            contentId,
            contentType,
            videoId,
            headers,
            viewModel.mediaTitle,
            viewModel.mediaPoster,
            viewModel.mediaDurationMs,
            bingeGroup
        )
    }

    /**
     * Searches one addon's catalog with the query passed under the search key. Each emitted batch
     * goes to a collector that also gets the shared seen-id set and the source name. The set is a
     * concurrent key view, so several of these tasks can write to it at once.
     */
    private suspend fun searchAddonCatalog() {
        val query = sixthArg as String
        val viewModel = firstArg as SearchViewModel
        val catalog = thirdArg as CatalogDescriptor
        val addon = secondArg as Addon

        try {
            // The cast requires the concrete repository. Any other implementation throws
            // ClassCastException, which the catch below ignores like any failed request.
            val items = (viewModel.addonRepository as DefaultAddonRepository).fetchCatalog(
                addon.baseUrl,
                addon.id,
                addon.displayName,
                catalog.id,
                catalog.name,
                catalog.apiType,
                0,
                100,
                mapOf("search" to query)
            )
            val collector = SearchResultCollector(
                viewModel,
                query,
                fourthArg as ConcurrentHashMap.KeySetView<String, Boolean>,
                fifthArg as String,
                2
            )
            items.collect(collector)
        } catch (e: Exception) {
            // errors from a single addon are ignored
        }
    }

    /**
     * Checks the session policy, then a cache keyed by all four identifiers, and only then fetches
     * on the IO dispatcher. Both found trailers and misses are cached, but exceptions are not, so
     * a failed fetch is tried again on the next call.
     */
    private suspend fun fetchTrailer(): TrailerInfo? {
        val itemId = firstArg as String?
        val service = fifthArg as TrailerService

        val policy = SessionPolicyHolder.current()
        // A null policy counts as enabled; only an explicit false disables trailers.
        if (policy != null && !policy.trailersEnabled) {
            return null
        }

        // For example, tt1, movie, null and en give the key tt1|movie|null|en; a null part is
        // printed as null.
        val cacheKey = "$itemId|${secondArg as String?}|${thirdArg as String?}|${fourthArg as String?}"
        val cache = service.cache
        val cached = synchronized(cache) {
            cache.entries.get(cacheKey)
        } as TrailerInfo?
        if (cached != null) {
            // the missing marker means an earlier lookup found nothing
            return if (cached !== service.missingTrailer) cached else null
        }

        return try {
            val trailer = withContext(
                Dispatchers.IO,
                TrailerFetchTask(
                    thirdArg as String?,
                    fourthArg as String?,
                    service,
                    firstArg as String?,
                    secondArg as String?,
                    null
                )
            ) as TrailerInfo?
            if (trailer != null) {
                service.cache.put(cacheKey, trailer)
                trailer
            } else {
                Log.w(
                    "TrailerService",
                    "TMDB path exhausted; no YouTube trailer key resolved for backend /trailer fallback"
                )
                // Storing the marker makes later calls with the same key return null without
                // fetching again.
                service.cache.put(cacheKey, service.missingTrailer)
                null
            }
        } catch (e: Exception) {
            // An exception returns null and leaves the cache untouched.
            Log.e("TrailerService", "Error fetching trailer for $itemId: ${e.message}", e)
            null
        }
    }

    /**
     * Optionally launches a collector for the scale setting, then runs FrameClockRunner in the
     * recomposer's context until it returns. On any exit, the collector is cancelled and the
     * observer is removed from the owner's lifecycle.
     */
    private suspend fun runWindowRecomposer(scope: CoroutineScope) {
        val observer = fourthArg as q2.x2_2
        val owner = thirdArg as LifecycleOwner

        var durationScaleJob: Job? = null
        try {
            val scaleSetting = (firstArg as Ref.ObjectRef<q2.a2_2?>).element
            durationScaleJob = if (scaleSetting != null) {
                val scaleFlow = q2.y2_2.a((fifthArg as View).context.applicationContext)
                // The flow's current value is read once before the collector starts and must be a
                // Number, or the cast throws.
                scaleSetting.f.g((scaleFlow.value as Number).toFloat())
                scope.launch(block = ScaleFactorCollector(3, scaleFlow, scaleSetting, null))
            } else {
                null
            }

            val recomposer = secondArg as b1.e2_2
            withContext(
                recomposer.a,
                FrameClockRunner(
                    recomposer,
                    b1.d2_2(recomposer, null),
                    b1.v_2.x(coroutineContext),
                    null,
                    1
                )
            )
        } finally {
            // Both steps run even when withContext throws or is cancelled, so neither the
            // collector nor the observer outlives this task.
            durationScaleJob?.cancel()
            owner.lifecycle.removeObserver(observer)
        }
    }

    /**
     * Marks the UI as loading for the chosen server, logs in, validates the response, stores the
     * user id and then the session, and clears the password only if the refresh returns true. Any
     * throwable ends as an error message in the UI state.
     */
    private suspend fun login() {
        val target = fifthArg as String
        val viewModel = secondArg as AuthViewModel
        val context = viewModel.context
        val uiState = viewModel.uiState

        // Clearing the error and link fields first means a stale error or pending link code is not
        // shown during the new attempt.
        uiState.update {
            it.copy(
                selectedServer = target,
                isLoading = true,
                errorMessage = null,
                isLinkPending = false,
                linkCode = null
            )
        }

        try {
            val deviceId = viewModel.deviceInfo.deviceId()
            val username = thirdArg as String
            val response = viewModel.api.login(LoginRequest(username, fourthArg as String, deviceId))

            val raw = response.raw()
            // A non-2xx status becomes an exception whose message is built from the error body,
            // status code and reason phrase, so it reaches the catch below like other failures.
            if (!raw.isSuccessful) {
                val errorBody = response.errorBody()?.string()
                throw IllegalStateException(
                    viewModel.loginErrorMessage(errorBody, raw.code(), raw.message()).toString()
                )
            }

            val body = response.body()
            // takeUnless turns a blank token into null, so the check below rejects both a missing
            // token and a blank one.
            val token = body?.token?.takeUnless { it.isBlank() }
            if (body == null || body.user == null || token == null || token.isBlank()) {
                throw IllegalStateException(
                    context.getString(R.string.auth_error_login_missing_token_or_user)
                )
            }

            val userId = body.user?.id
            // The user id update finishes before saveLogin, so an exception in it leaves no
            // session saved.
            withContext(hh.o1_2.g, UserIdUpdateTask(7, userId, viewModel.userPreferences, null))
            viewModel.sessionRepository.saveLogin(body, username, deviceId, target)

            // The password and loading flag are reset here only when the refresh reports true.
            if (viewModel.refreshAfterLogin(target)) {
                uiState.update {
                    it.copy(
                        password = "",
                        isLoading = false,
                        errorMessage = null,
                        isLinkPending = false,
                        linkCode = null
                    )
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable also catches cancellation, so even an interrupted login resets
            // isLoading and records a described message.
            uiState.update {
                it.copy(isLoading = false, errorMessage = ErrorMessages.describe(e, context))
            }
        }
    }

    private suspend fun emitStreams(collector: FlowCollector<LoadState>) {
        // Loading is emitted before the fetch, so collectors see progress before any network wait.
        collector.emit(Loading)

        val state = runCatching<LoadState> {
            // The type string from slot six goes first, followed by id, season and episode.
            val streams = (secondArg as StreamRepository).fetchStreams(
                sixthArg as String,
                thirdArg as String,
                fourthArg as Int?,
                fifthArg as Int?
            )
            // All streams are wrapped in a single group under one fixed source name.
            Loaded(listOf(AddonStreams("SelveMex", null, streams)))
        }.getOrElse { error ->
            Failed(HttpErrors.statusCode(error), error.message ?: "AlsaRio stream error")
        }

        collector.emit(state)
    }

    /**
     * The fallback for any unlisted code. It creates pressScope from the pointer scope, builds
     * gestureLoop from the receiver scope, the four callbacks and pressScope, and passes it with
     * the pointer scope to a helper call. The callbacks must be a three-argument function followed
     * by three one-argument functions, or the casts fail.
     */
    private suspend fun detectTaps(scope: CoroutineScope) {
        val pointerScope = firstArg as j2.a0_2
        val pressScope = w.g1_2(pointerScope)

        val gestureLoop = w.l2(
            scope,
            secondArg as Function3<*, *, *, *>,
            thirdArg as Function1<*, *>,
            fourthArg as Function1<*, *>,
            fifthArg as Function1<*, *>,
            pressScope,
            null
        )
        wd.b0_2.b(pointerScope, gestureLoop)
    }
}
