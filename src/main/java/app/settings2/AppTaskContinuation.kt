/*
 * Runs one of about twenty small coroutine blocks used by settings, account, catalog and startup
 * code, and chooses the block by an integer kind. A caller builds an instance from the kind and
 * its inputs. The coroutine machinery then calls invoke, which uses create to make a fresh copy
 * bound to the completion and runs invokeSuspend on that copy. For some kinds the inputs are fixed
 * at construction. For others, create stores invoke's first argument in state, so the block works
 * on a receiver such as a preferences editor or a coroutine scope. Each branch casts state and
 * captured to the types it expects.
 */
package app.settings2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ColorFilter
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewModelScope
import androidx.metrics.performance.PerformanceMetricsState
import app.account.Branding
import app.account.BrandingKeys
import app.account.DeviceLinkViewModel
import app.account.IssueReport
import app.account.PreferenceKeys
import app.account.AlsaRioAuthSession
import app.auth.AuthTokenStore
import app.catalog3.ReportIssueUiState
import app.catalog3.ReportIssueViewModel
import app.catalog3.setHeroIndex
import app.catalog6.CollectionsEditorViewModel
import app.catalog6.FolderDetailViewModel
import app.codeentry.CodeEntryState
import app.codeentry.SuspendTaskContinuation
import app.collections.actions.CollectionsSuspendTask
import app.content.ContentKeys
import app.jobs.SingleJobRunner
import app.library.LibraryViewModel
import app.logging.Logging
import app.security.AppSecurityGuard
import app.security.AppSecurityPolicy
import app.startup.StartupTasks
import coil.compose.AsyncImagePainter
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.TmdbSettings
import com.alsario.tvv3.alsario.AlsaRioUserDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Suspend blocks for several screens, selected by [kind]. [state] and [captured]
 * hold the values each block works on.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class AppTaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in both create and invokeSuspend. Any kind that create does not list is
     * rebuilt as kind 20, which invokeSuspend handles in its final branch.
     */
    val kind: Int

    /**
     * Mutable because, for kinds 1, 3, 4, 6, 11, 12, 15, 16 and 18, create fills it after
     * construction from invoke's first argument.
     */
    var state: Any?

    val captured: Any?

    constructor(kind: Int, state: Any?, captured: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.state = state
        this.captured = captured
    }

    /**
     * Leaves state null; create sets it to the incoming value, so a block built this way sees its
     * receiver only once invoked.
     */
    constructor(kind: Int, captured: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.state = null
        this.captured = captured
    }

    constructor(
        authState: MutableState<AlsaRioAuthSession>,
        onAuthenticated: () -> Unit,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Fixed to kind 13, with the session in captured and the callback in state, which is the
        // layout branch 13 reads.
        this.kind = 13
        this.captured = authState
        this.state = onAuthenticated
    }

    /**
     * Returns a new instance for every run, so one instance can be launched more than once. The
     * first group copies both inputs, kind 13 reuses its own constructor, and the rest take the
     * launch value as state; an unlisted kind such as 25 becomes kind 20 with the value as state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0, 2, 5, 7, 8, 9, 10, 14, 17, 19 -> AppTaskContinuation(kind, state, captured, continuation)
            13 -> AppTaskContinuation(captured as MutableState<AlsaRioAuthSession>, state as () -> Unit, continuation)
            1, 3, 4, 6, 11, 12, 15, 16, 18 -> AppTaskContinuation(kind, captured, continuation).also { it.state = value }
            else -> AppTaskContinuation(20, captured, continuation).also { it.state = value }
        }
    }

    /**
     * Only kinds 6, 10, 15 and 19 pass the block's result back: the registration flag, the guard
     * result, the launch Result and the HTTP response. Every other kind returns Unit whatever its
     * block produced.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val task = create(value, completion as Continuation<*>) as AppTaskContinuation
        return when (kind) {
            6, 10, 15, 19 -> task.invokeSuspend(Result.success(Unit))
            else -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * Each branch calls result.getOrThrow, so a failure passed into resumption is rethrown before
     * any shared state is changed. Where state is read before that call, the read is only a cast.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {

            0 -> {
                result.getOrThrow()
                val code = captured as MutableState<String>
                // Submits only a complete six-character code and then clears the field, so a
                // shorter entry waits and the same code is not sent twice. For example, 12345 does
                // nothing, while 123456 goes to the callback and the field becomes empty.
                if (code.value.length == 6) {
                    (state as (String) -> Unit).invoke(code.value)
                    code.value = ""
                }
                Unit
            }

            1 -> {
                val settings = state as TmdbSettings
                result.getOrThrow()
                (captured as TmdbSettingsViewModel).uiState.update {
                    // Copies every flag from the loaded settings into the UI state in one atomic
                    // update; UI fields that the settings do not carry keep their values.
                    it.copy(
                        enabled = settings.enabled,
                        modernHomeEnabled = settings.modernHomeEnabled,
                        enrichContinueWatching = settings.enrichContinueWatching,
                        language = settings.language,
                        useArtwork = settings.useArtwork,
                        useBasicInfo = settings.useBasicInfo,
                        useDetails = settings.useDetails,
                        useReleaseDates = settings.useReleaseDates,
                        useCredits = settings.useCredits,
                        useProductions = settings.useProductions,
                        useNetworks = settings.useNetworks,
                        useEpisodes = settings.useEpisodes,
                        useMoreLikeThis = settings.useMoreLikeThis,
                        useCollections = settings.useCollections
                    )
                }
                Unit
            }

            2 -> {
                result.getOrThrow()
                val entryState = state as CodeEntryState
                // Clears the typed code only once entry is neither loading nor successful, so a
                // code that is being checked or has been accepted stays visible.
                if (!entryState.isLoading && !entryState.isSuccess) {
                    (captured as MutableState<String>).value = ""
                }
                Unit
            }

            3 -> {
                val prefs = state as MutablePreferences
                result.getOrThrow()
                val user = captured as AlsaRioUserDto
                // Writes the account fields into the open preferences edit, so all keys change
                // together when the edit is committed.
                prefs[PreferenceKeys.expiryTimeMs] = user.expiryTimeMs
                prefs[PreferenceKeys.username] = user.username
                // Blank values are stored as absent
                val email = user.email?.takeUnless { it.isBlank() }
                if (email != null) {
                    prefs[PreferenceKeys.email] = email
                } else {
                    prefs.remove(PreferenceKeys.email)
                }
                val contentSource = user.contentSource?.takeUnless { it.isBlank() }
                if (contentSource != null) {
                    prefs[PreferenceKeys.contentSource] = contentSource
                } else {
                    prefs.remove(PreferenceKeys.contentSource)
                }
                Unit
            }

            4 -> {
                val prefs = state as MutablePreferences
                result.getOrThrow()
                val branding = captured as Branding
                // The app name is always written. Each optional URL or background is either stored
                // or has its key removed, so a value cleared at the source does not linger from an
                // earlier save.
                prefs[BrandingKeys.appNameKey] = branding.appName
                val logoUrl = branding.logoUrl
                if (logoUrl != null) {
                    prefs[BrandingKeys.logoUrlKey] = logoUrl
                } else {
                    prefs.remove(BrandingKeys.logoUrlKey)
                }
                val splashLogoUrl = branding.splashLogoUrl
                if (splashLogoUrl != null) {
                    prefs[BrandingKeys.splashLogoUrlKey] = splashLogoUrl
                } else {
                    prefs.remove(BrandingKeys.splashLogoUrlKey)
                }
                val splashBackground = branding.splashBackground
                if (splashBackground != null) {
                    prefs[BrandingKeys.splashBackgroundKey] = splashBackground
                } else {
                    prefs.remove(BrandingKeys.splashBackgroundKey)
                }
                Unit
            }

            5 -> {
                result.getOrThrow()
                val painterState = state as AsyncImagePainter.State
                if (painterState is AsyncImagePainter.State.Success) {
                    // Only bitmap-backed drawables are measured; other drawables, and loads that
                    // are not a Success, leave the filter unchanged.
                    val bitmap = (painterState.result.drawable as? BitmapDrawable)?.bitmap
                    if (bitmap != null) {
                        val width = bitmap.width
                        val height = bitmap.height
                        // Sample about a 20x20 grid of pixels
                        val step = Math.max(1, Math.min(width, height) / 20)
                        val hsv = FloatArray(3)
                        var luminanceSum = 0.0
                        var sampleCount = 0
                        var saturationSum = 0.0
                        // For a 400x300 image, step is 300/20 = 15, giving 27 columns by 20 rows,
                        // or 540 samples. An image under 20 pixels on its short side gets step 1,
                        // so every pixel is read.
                        var x = 0
                        while (x < width) {
                            var y = 0
                            while (y < height) {
                                val pixel = bitmap.getPixel(x, y)
                                // Skips pixels whose alpha is 50 or less, so transparent areas do
                                // not pull the averages toward dark.
                                if (((pixel ushr 24) and 0xff) > 50) {
                                    // Adds relative luminance using the Rec. 709 weights for the
                                    // blue, green and red channels, each scaled to 0..1.
                                    luminanceSum += (pixel and 0xff) / 255.0 * 0.0722 +
                                            (0.7152 * (((pixel ushr 8) and 0xff) / 255.0) +
                                                    0.2126 * (((pixel ushr 16) and 0xff) / 255.0))
                                    // Saturation is the second component of the HSV conversion,
                                    // also in 0..1.
                                    Color.colorToHSV(pixel, hsv)
                                    saturationSum += hsv[1].toDouble()
                                    sampleCount++
                                }
                                y += step
                            }
                            x += step
                        }
                        // Mostly dark and unsaturated images get a tint
                        val isDarkAndMuted = sampleCount != 0 &&
                                luminanceSum / sampleCount < 0.3 && saturationSum / sampleCount < 0.2
                        (captured as MutableState<ColorFilter?>).value =
                            if (isDarkAndMuted) ColorFilter.tint(ComposeColor.White) else null
                    }
                }
                Unit
            }

            6 -> {
                result.getOrThrow()
                val scope = state as CoroutineScope
                val runner = captured as SingleJobRunner
                // Takes the previous job out of the slot and hands it to the launched block as
                // that block's first input.
                val previousJob = runner.activeJob.getAndSet(null)
                val activeJob = runner.activeJob
                val job = scope.launch(
                    block = SuspendTaskContinuation(12, previousJob, runner, null) as suspend CoroutineScope.() -> Unit
                )
                // Record the new job unless another one was registered first
                var registered = true
                // Retries while the slot is still empty and stops as soon as another job is found
                // there; the returned flag is true only when this job was stored.
                while (!activeJob.compareAndSet(null, job)) {
                    if (activeJob.get() != null) {
                        job.cancel()
                        registered = false
                        break
                    }
                }
                registered
            }

            7 -> {
                result.getOrThrow()
                val selectedIndex = captured as MutableIntState
                // Resets the hero selection to 0 when the list has shrunk to or below the selected
                // index. With an empty list, any index resets.
                if (selectedIndex.intValue >= (state as List<*>).size) {
                    setHeroIndex(0, selectedIndex)
                }
                Unit
            }

            8 -> {
                result.getOrThrow()
                val viewModel = state as ReportIssueViewModel
                val report = captured as IssueReport
                // Resets the form state before starting the submission in the view model's scope,
                // so errors or success flags from an earlier report are gone.
                viewModel.uiState.value = ReportIssueUiState()
                viewModel.viewModelScope.launch(
                    block = SuspendTaskContinuation(14, viewModel, report, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }

            9 -> {
                result.getOrThrow()
                // Looks up the metrics holder for this view tree. A null screen name leaves any
                // earlier state in place, and nothing is recorded when the holder has no state.
                val holder = PerformanceMetricsState.getHolderForHierarchy(state as View)
                val screen = captured as String?
                if (screen != null) {
                    holder.state?.putState("Screen", screen)
                }
                Unit
            }

            10 -> {
                result.getOrThrow()
                // The guard's return value becomes this block's result, which invoke passes back
                // to the caller.
                AppSecurityGuard.check(state as MainActivity, captured as AppSecurityPolicy)
            }

            11 -> {
                result.getOrThrow()
                val application = captured as AlsaRioApplication
                // Any failure during startup initialisation is swallowed here, so it never
                // propagates out of this block.
                runCatching { StartupTasks.initialize(application) }
                Unit
            }

            12 -> {
                val prefs = state as MutablePreferences
                result.getOrThrow()
                val store = captured as AuthTokenStore
                // Removes all six token and profile keys in one edit, so no partial session
                // remains stored after commit.
                prefs.remove(store.accessTokenKey)
                prefs.remove(store.refreshTokenKey)
                prefs.remove(store.expiresAtKey)
                prefs.remove(store.userIdKey)
                prefs.remove(store.usernameKey)
                prefs.remove(store.emailKey)
                Unit
            }

            13 -> {
                result.getOrThrow()
                // Calls the callback only if the session is logged in at the moment the block
                // runs.
                if ((captured as MutableState<AlsaRioAuthSession>).value.isLoggedIn()) {
                    (state as () -> Unit).invoke()
                }
                Unit
            }

            14 -> {
                val viewModel = state as DeviceLinkViewModel
                result.getOrThrow()
                // A logged-in session completes the link; otherwise the error and status text are
                // cleared.
                if ((captured as MutableState<AlsaRioAuthSession>).value.isLoggedIn()) {
                    viewModel.completeLogin()
                } else {
                    viewModel.uiState.update { it.copy(error = null, statusMessage = null) }
                }
                Unit
            }

            15 -> {
                result.getOrThrow()
                val context = captured as Context
                val intent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK is needed when the context is not an activity. CLEAR_TOP brings an
                    // existing main activity forward rather than stacking another one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // A failed start is logged, then returned inside the Result instead of being
                // thrown.
                val launchResult = runCatching { context.startActivity(intent) }
                if (launchResult.exceptionOrNull() != null) {
                    Logging.tree.logStartFailure()
                }
                launchResult
            }

            16 -> {
                val items = state as List<MetaPreview>
                result.getOrThrow()
                (captured as LibraryViewModel).uiState.update { it.copy(isLoading = false, items = items) }
                Unit
            }

            17 -> {
                result.getOrThrow()
                val viewModel = state as CollectionsEditorViewModel
                val context = captured as Context
                // Launches in the view model's scope, so the work is tied to the view model's
                // lifetime rather than to the caller's.
                viewModel.viewModelScope.launch(
                    block = CollectionsSuspendTask(6, viewModel, context, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }

            18 -> {
                val collections = state as List<*>
                result.getOrThrow()
                (captured as CollectionsEditorViewModel).uiState.update {
                    // Replaces the collections and clears loading together in one update.
                    it.copy(collections = collections, isLoading = false)
                }
                Unit
            }

            19 -> {
                result.getOrThrow()
                (state as OkHttpClient).newCall(captured as Request).execute()
            }

            else -> {
                val viewModel = captured as FolderDetailViewModel
                val triple = state as Triple<Set<String>, Set<String>, List<MetaPreview>>
                result.getOrThrow()
                val (movieIds, seriesIds, previews) = triple
                // Keeps preview order, and if two previews map to the same key, the later one
                // wins.
                val savedStates = LinkedHashMap<String, Boolean>()
                for (preview in previews) {
                    val key = ContentKeys.forItem(preview.id, preview.apiType)
                    // Movies are checked against the movie id set, series and tv share the series
                    // set, and any other type counts as not saved; for example, a tv preview with
                    // id tt1 is saved when seriesIds holds tt1.
                    val saved = when (preview.apiType) {
                        "movie" -> movieIds.contains(preview.id)
                        "series", "tv" -> seriesIds.contains(preview.id)
                        else -> false
                    }
                    savedStates[key] = saved
                }
                viewModel.uiState.update {
                    // Returns the same state object when the map is equal, so collectors see no
                    // new value.
                    if (it.savedStates == savedStates) it else it.copy(savedStates = savedStates)
                }
                // The refresh always runs, even when the saved map did not change.
                viewModel.refreshItems()
                Unit
            }
        }
    }
}
