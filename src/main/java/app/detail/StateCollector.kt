/*
 * Applies values emitted by various flows to a screen's view model or store; kind decides both how
 * the emitted value is cast and which target fields change. Each kind casts value and target to
 * fixed types, so a mismatched pair fails with ClassCastException on the first emission. Most
 * kinds write straight into a state holder. The paging, device-link and library-reload kinds
 * launch coroutines in the target's own scope, so emit returns before that work finishes. Any kind
 * outside 0 to 11 is treated as an ad placement update.
 */
package app.detail

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope

import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.domain.model.AdPlacement
import com.alsario.tvv3.domain.model.Meta

import app.catalog.ui.CatalogViewModel
import app.data.AuthSession
import app.account.DeviceLinkViewModel
import app.error.ApiError
import app.error.CatalogEvent
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import app.error.messageForApiError
import app.feed.FeedState
import app.kids.KidsState
import app.layout.SearchViewModel
import app.library.LibraryStore
import app.logging.ErrorReporter
import app.playback.PlaybackController
import app.playback.PlaybackState
import app.player2.LiveTvViewModel
import app.push.PushRegistrar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flow collectors for several screens; [kind] selects the behavior and [target]
 * is the object the collected values are applied to.
 */
class StateCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {

    /**
     * Builds a kind 2 collector whose target is the registrar, so emissions go through runSuspend.
     */
    constructor(scope: CoroutineScope, registrar: PushRegistrar) : this(2, registrar)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val dr = value as CatalogEvent
                val vm = target as DetailViewModel
                val state = vm.stateFlow
                // A success event passes its data, cast to Meta, to applyMeta. An ApiError clears
                // isLoading and stores a readable message. CatalogEventNone marks loading as
                // started. Any other event type throws.
                when {
                    dr is CatalogSuccess<*> -> vm.applyMeta(dr.data as Meta)
                    dr is ApiError -> state.update { s ->
                                s.copy(
                                    isLoading = false,
                                    error = messageForApiError(dr, vm.context),
                                )
                            }
                    dr == CatalogEventNone -> state.update { it.copy(isLoading = true) }
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
            1 -> {
                val list = value as List<DownloadItem>
                val s = target as LibraryStore
                // The emitted list replaces the downloads field outright; nothing is merged with
                // earlier emissions.
                s.stateFlow.update { it.copy(downloads = list) }
            }
            2 -> {
                val pair = value as Pair<*, *>
                runSuspend(pair)
            }
            3 -> {
                (value as Number).toInt()
                val s = target as LibraryPrefsStore
                // The entries, the cached ids and the loaded flag are reset before reload is
                // launched. Observers see an empty, unloaded library until reload fills it again,
                // and emit does not wait for reload.
                s.entries.value = emptyList()
                s.cachedIds = emptySet()
                s.isLoaded = false
                s.scope.launch {
                    s.reload()
                }
            }
            4 -> {
                val lastIndex = (value as Number).toInt()
                val s = target as KidsState
                // The size comes from the source's uiState, while the cursor and paging flags come
                // from stateFlow, so both must describe the same group list.
                val size = s.source.uiState.value.groups.size
                // Start loading the next page when the last visible index is within 8 of the end.
                if (size > 0 && lastIndex >= size - 8) {
                    // Example: with 40 groups, a last index of 32 triggers paging (32 >= 40 - 8)
                    // but 31 does not. An empty list never triggers it.
                    val cur = s.stateFlow.value
                    val cat = cur.nextCursor
                    if (cat != null && !cur.isLoading && !cur.groupLoadingMore && cur.groupHasNext) {
                        // groupLoadingMore is set before the launch, so a second emission that
                        // arrives before loading starts fails the guard instead of starting a
                        // duplicate load.
                        s.stateFlow.update { it.copy(groupLoadingMore = true) }
                        s.loadMoreJob = s.viewModelScope.launch {
                            s.loadMoreGroups(cat)
                        }
                    }
                }
                return
            }
            5 -> {
                val downloaded = value as Set<String>
                val s = target as CatalogViewModel
                s.downloadedIds.value = downloaded
            }
            6 -> {
                val loaded = value as Boolean
                val vm = target as LiveTvViewModel
                vm.stateFlow.update { it.copy(isLoadingList = loaded) }
            }
            7 -> {
                val s = target as PlaybackController
                // The emitted value is ignored; a refresh is requested only when the source's
                // current state is not a PlaybackState.
                if (s.source.currentState() !is PlaybackState) {
                    s.refresh(fromRealDataChange = true)
                }
                return
            }
            8 -> {
                val downloaded = value as Set<String>
                val s = target as SearchViewModel
                s.downloadedIds.value = downloaded
            }
            9 -> {
                val volume = (value as Number).toFloat()
                val sink = target as q2.a2_2
                sink.f.g(volume)
            }
            10 -> {
                val session = value as AuthSession
                val vm = target as DeviceLinkViewModel
                if (session.hasDeviceToken()) {
                    // isActive != true holds both when no job exists yet and when the previous one
                    // has finished or been cancelled, so at most one link job runs at a time.
                    if (vm.linkJob?.isActive != true) {
                        vm.linkJob = vm.viewModelScope.launch(Dispatchers.IO) {
                            vm.linkDevice()
                        }
                    }
                } else {
                    // Without a device token the view model registers instead of linking.
                    vm.registerDeviceIfNeeded()
                }
            }
            11 -> {
                val s = target as r0.l_2
                // Runs only on API level 34 and higher, and the emitted value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    r0.c_2.b(app.coil.fetch.E0(), s.g as View)
                }
            }
            else -> {
                // Every kind not matched above, negative ones included, expects an AdPlacement.
                val placement = value as AdPlacement
                val s = target as FeedState
                s.adPlacement.value = placement
            }
        }
    }

    /**
     * Proceeds only when the pair's first element is true, and that element must be a Boolean or
     * the cast throws. A failing refreshRegistration is caught and reported, so the failure never
     * escapes emit.
     */
    suspend fun runSuspend(pair: Pair<*, *>) {
        if (!(pair.first as Boolean)) return
        val r = target as PushRegistrar
        runCatching { r.refreshRegistration() }.onFailure {
            if (it is CancellationException) throw it
            ErrorReporter.instance.report()
        }
    }
}
