/*
 * Runs one of eight screen actions chosen by a case number, each a suspend routine that reads only
 * the arguments handed to it. The actions are: working out which play or resume button a title
 * shows from its watch progress, loading the home layout and queuing catalog loads, finishing or
 * cancelling a recorded press, downloading and parsing subtitle lines, scrolling or focusing the
 * selected rail entry, emitting a delayed press, and polling player position. Results reach the
 * screens by updating view-model state flows or Compose state rather than by return value. The run
 * method casts the untyped constructor arguments to each routine's types and calls it once.
 */
package app.detail

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.di2.AppDependencyGraph
import app.di2.BaseApplication
import app.home.HomeViewModel
import app.library2.WatchProgressRepository
import app.home.applyAddonCatalogs
import app.home.isExcludedCatalog
import app.home.loadCatalogRow
import app.player2.PlayerViewModel2
import app.player2.StreamSourceHelper
import app.player2.SubtitleDownloader
import app.player2.SubtitleLanguageRailItem
import app.player2.SubtitleParser2
import app.player2.subtitleKey
import app.rail.RailItem
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.NextToWatch
import com.alsario.tvv3.domain.model.Subtitle
import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.domain.model.WatchProgress
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Suspend actions for the detail, home and player screens. [caseId] selects the
 * action that [run] executes; [arg1], [arg2] and [arg3] carry its inputs and
 * [flag] its boolean option.
 */
internal class DetailWatchAction(
    private val caseId: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** The home view model's form: loads its rows (case 1), refreshing when [refresh] is set. */
    constructor(homeViewModel: HomeViewModel, refresh: Boolean, unused: Any?) : this(1, unused, null, homeViewModel, refresh)

    /** Launched as a coroutine body, it runs the selected case. */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /**
     * Decides the primary watch button and hands one NextToWatch to DetailViewModel.publish. It
     * first checks for a resumable most recent entry, then for the episode after a completed most
     * recent entry, then scans episodes in order. Example: with S1E1 to S1E3 available and the
     * latest progress S1E2 completed, it offers S1E3 with the next-episode label.
     */
    suspend fun resolveNextToWatch(
        detailViewModel: DetailViewModel,
        meta: Meta,
        progressMap: Map<Pair<Int, Int>, WatchProgress>,
        isSeries: Boolean,
    ) {
        val context = detailViewModel.context
        // Movies read a single progress entry through progressKey instead of the per-episode map.
        if (!isSeries) {
            val resume = detailViewModel.progressRepository
                .observeProgressFor(detailViewModel.progressKey.value)
                .firstOrNull()
            if (resume != null && DetailViewModel.isResumable(resume)) {
                DetailViewModel.publish(
                    detailViewModel,
                    NextToWatch(resume, true, meta.id, null, null, context.getString(R.string.detail_btn_resume)),
                )
            } else {
                DetailViewModel.publish(
                    detailViewModel,
                    NextToWatch(null, false, meta.id, null, null, context.getString(R.string.detail_btn_play)),
                )
            }
            return
        }

        // Only numbered, not explicitly unavailable episodes are kept, sorted by season then
        // episode, so a list order that differs from episode order does not matter.
        val episodes = meta.videos
            .filter { video -> video.season != null && video.episode != null }
            .filter { video -> video.available != false }
            .sortedWith(compareBy({ video -> video.season ?: 0 }, { video -> video.episode ?: 0 }))
        if (episodes.isEmpty()) {
            DetailViewModel.publish(
                detailViewModel,
                NextToWatch(null, false, meta.id, null, null, context.getString(R.string.detail_btn_play)),
            )
            return
        }

        // Specials (season 0) are only used when there are no regular episodes.
        val regularEpisodes = episodes.filter { video -> (video.season ?: 0) > 0 }.ifEmpty { episodes }
        // sortedByDescending is stable, so when lastWatched values tie, the entry met first in the
        // map wins.
        val mostRecent = progressMap.values.sortedByDescending { it.lastWatched }.firstOrNull()
        // The selected video is kept only when it is one of the regular episodes, so a selected
        // special is ignored while regular episodes exist.
        val currentVideo = DetailViewModel.currentVideo(meta)
            ?.takeIf { video -> regularEpisodes.any { candidate -> candidate.id == video.id } }

        if (regularEpisodes.isEmpty()) {
            DetailViewModel.publish(
                detailViewModel,
                NextToWatch(null, false, meta.id, null, null, context.getString(R.string.detail_btn_play)),
            )
            return
        }

        if (mostRecent?.season != null && mostRecent.episode != null) {
            val season = mostRecent.season
            val episode = mostRecent.episode
            // This is -1 when the watched episode has been filtered out, for example because it is
            // unavailable.
            val currentIndex = regularEpisodes.indexOfFirst { candidate ->
                candidate.season == season && candidate.episode == episode
            }
            if (DetailViewModel.isResumable(mostRecent)) {
                // With an index of -1 this is null, and the button falls back to the video id
                // stored in the progress entry.
                val currentEpisode = regularEpisodes.getOrNull(currentIndex)
                DetailViewModel.publish(
                    detailViewModel,
                    NextToWatch(
                        mostRecent,
                        true,
                        currentEpisode?.id ?: mostRecent.videoId,
                        season,
                        episode,
                        context.getString(R.string.detail_btn_resume_episode, season, episode),
                    ),
                )
                return
            }
            // A completed final episode has no successor, so control falls through to the scan
            // below instead of returning.
            if (mostRecent.isCompleted() && currentIndex >= 0) {
                val nextEpisode = regularEpisodes.getOrNull(currentIndex + 1)
                if (nextEpisode != null) {
                    DetailViewModel.publish(
                        detailViewModel,
                        NextToWatch(
                            null,
                            false,
                            nextEpisode.id,
                            nextEpisode.season,
                            nextEpisode.episode,
                            context.getString(
                                R.string.detail_btn_next_episode,
                                nextEpisode.season,
                                nextEpisode.episode,
                            ),
                        ),
                    )
                    return
                }
            }
        }

        // The first episode that is either in progress or not yet completed decides the button.
        var resumeEpisode: Video? = null
        var resumeProgress: WatchProgress? = null
        var firstUnwatched: Video? = null
        for (candidate in regularEpisodes) {
            // The earlier filter already removed episodes without season or episode, so these
            // skips never fire here.
            val season = candidate.season ?: continue
            val episode = candidate.episode ?: continue
            // The map is keyed by season and episode, not by video id, so progress saved under
            // another id for the same episode still matches.
            val progress = progressMap[season to episode]
            if (progress != null && DetailViewModel.isResumable(progress)) {
                resumeEpisode = candidate
                resumeProgress = progress
                break
            }
            // A completed episode is passed over; a missing or incomplete entry stops the scan.
            // Example: S1E1 completed and no entry for S1E2 makes S1E2 the candidate.
            if (progress == null || !progress.isCompleted()) {
                firstUnwatched = candidate
                break
            }
        }

        val next = if (resumeEpisode != null && resumeProgress != null) {
            NextToWatch(
                resumeProgress,
                true,
                resumeEpisode.id,
                resumeEpisode.season,
                resumeEpisode.episode,
                context.getString(
                    R.string.detail_btn_resume_episode,
                    resumeEpisode.season,
                    resumeEpisode.episode,
                ),
            )
        } else if (firstUnwatched != null) {
            // Without any progress the currently selected episode is offered instead.
            val hasProgress = progressMap.isNotEmpty()
            // Example: with an empty progress map and S2E3 selected, the button plays S2E3 with
            // the play-episode label; once any progress exists, the first unwatched episode is
            // used with the next-episode label.
            val target = if (hasProgress || currentVideo == null) firstUnwatched else currentVideo
            val label = if (hasProgress) {
                context.getString(R.string.detail_btn_next_episode, target.season, target.episode)
            } else {
                context.getString(R.string.detail_btn_play_episode, target.season, target.episode)
            }
            NextToWatch(null, false, target.id, target.season, target.episode, label)
        } else {
            // Reached when every episode has a completed entry, so the button restarts from the
            // first episode.
            val first = regularEpisodes.firstOrNull()
            NextToWatch(
                null,
                false,
                first?.id ?: meta.id,
                first?.season,
                first?.episode,
                if (first != null) {
                    context.getString(R.string.detail_btn_play_episode, first.season, first.episode)
                } else {
                    context.getString(R.string.detail_btn_play)
                },
            )
        }
        DetailViewModel.publish(detailViewModel, next)
    }

    /**
     * Loads the home layout, publishes its rows and hero items, then queues loads for visible
     * addon catalogs before rebuilding rows.
     */
    suspend fun loadRows(homeViewModel: HomeViewModel, refresh: Boolean) {
        val context = homeViewModel.context
        // A stored non-blank locale tag wins; otherwise the device language is used, and "en" when
        // that is blank.
        val localeTag = context.getSharedPreferences("app_locale", Context.MODE_PRIVATE)
            .getString("locale_tag", null)
            ?.takeIf { tag -> tag.isNotBlank() }
            ?: Locale.getDefault().language.ifBlank { "en" }
        // Any failure while loading the layout ends the call without touching the UI state or
        // addons.
        val layout = runCatching { homeViewModel.contentConfigRepository.loadCatalog(localeTag, refresh) }.getOrNull() ?: return

        val sections = layout.sections
        // The hero row is kept when the layout has no sections or declares a hero section.
        val showHero = sections.isEmpty() || sections.any { section -> section.kind == "hero" }
        val rows = layout.rows
        homeViewModel.uiState.update { state ->
            state.copy(
                heroItems = if (showHero) layout.hero else emptyList(),
                extras = layout.extras,
                rowCount = rows.size,
                rows = rows,
                pendingRowCount = rows.count { row -> !row.isLoaded },
            )
        }
        HomeViewModel.refreshAddons(homeViewModel)

        homeViewModel.homeSections = layout.sections
        homeViewModel.applyAddonCatalogs(homeViewModel.addons)
        val requested = homeViewModel.requestedCatalogKeys
        if (homeViewModel.visibleCatalogKeys.isNotEmpty() && homeViewModel.addons.isNotEmpty()) {
            val generation = homeViewModel.loadGeneration.get()
            // A generation of 0 queues nothing.
            if (generation != 0L) {
                // Queue visible catalogs that are neither loaded, requested nor cached in this generation.
                for (addon in homeViewModel.addons) {
                    for (descriptor in addon.catalogs) {
                        val key = homeViewModel.rowKey(addon.id, descriptor.apiType, descriptor.id)
                        // Prefixing the generation means a catalog loaded in generation 3 as
                        // "3:key" is queued again in generation 4.
                        val generationKey = "$generation:$key"
                        // Adult, excluded, already loaded, already requested and cached catalogs
                        // are all skipped, so each visible catalog is queued at most once per
                        // generation.
                        if (homeViewModel.visibleCatalogKeys.contains(key) &&
                            !descriptor.adult &&
                            !isExcludedCatalog(descriptor) &&
                            !homeViewModel.loadedCatalogKeys.contains(generationKey) &&
                            !requested.contains(generationKey) &&
                            homeViewModel.findRow(key) == null
                        ) {
                            // The key is recorded before the load starts so a repeated pass in the
                            // same generation sees it as requested.
                            requested.add(generationKey)
                            homeViewModel.pendingCatalogLoads.incrementAndGet()
                            homeViewModel.isLoadingCatalogs = true
                            homeViewModel.loadCatalogRow(addon, descriptor, generation, true)
                        }
                    }
                }
            }
        }
        // Rows are rebuilt even when nothing was queued.
        homeViewModel.updateRows()
    }

    /**
     * Ends a press recorded in pressState by emitting either a release or a cancel that refers to
     * that same press.
     */
    suspend fun finishPress(
        pressState: MutableState<PressInteraction.Press?>,
        interactionSource: MutableInteractionSource?,
        released: Boolean,
    ) {
        // Without a recorded press nothing is emitted.
        val press = pressState.value ?: return
        val interaction = if (released) {
            PressInteraction.Release(press)
        } else {
            PressInteraction.Cancel(press)
        }
        interactionSource?.emit(interaction)
        // Clearing the state after emitting makes a second call a no-op; it is cleared even when
        // there is no interaction source.
        pressState.value = null
    }

    /**
     * Downloads and parses the lines of one subtitle and stores them only if that subtitle is
     * still selected when the work ends.
     */
    suspend fun loadSubtitleLines(
        playerViewModel: PlayerViewModel2,
        subtitle: Subtitle,
        requestedKey: String,
        resetLines: Boolean,
    ) {
        // With resetLines false the previous lines stay visible while loading; the requested key
        // is recorded at once.
        playerViewModel.mutableUiState.update { state ->
            state.copy(
                syncedSubtitles = if (resetLines) emptyList() else state.syncedSubtitles,
                activeSubtitleCue = if (resetLines) null else state.activeSubtitleCue,
                subtitleLineSelection = null,
                autoSyncStatus = null,
                isAutoSyncing = true,
                appliedSubtitleKey = requestedKey,
            )
        }
        try {
            val url = subtitle.url
            // The download runs on the IO dispatcher; parsing and state updates continue on the
            // caller's context.
            val raw = withContext(Dispatchers.IO, SubtitleDownloader(url, playerViewModel, null) as suspend CoroutineScope.() -> String)
            val lines = SubtitleParser2.parse(raw, subtitle.url)
                .filterNot { line -> line.text.isBlank() }
            // Drop the result if another subtitle was selected in the meantime.
            val currentKey = playerViewModel.mutableUiState.value.selectedSubtitle?.let { selected -> subtitleKey(selected) }
            if (currentKey != requestedKey) return
            playerViewModel.mutableUiState.update { state ->
                state.copy(
                    syncedSubtitles = lines,
                    autoSyncStatus = if (lines.isEmpty()) "No subtitle lines were found in this file." else null,
                    isAutoSyncing = false,
                    appliedSubtitleKey = requestedKey,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it ends the coroutine instead of being shown as a
            // subtitle error.
            throw e
        } catch (e: Exception) {
            val currentKey = playerViewModel.mutableUiState.value.selectedSubtitle?.let { selected -> subtitleKey(selected) }
            // A failure for a subtitle that is no longer selected is dropped silently, as is a
            // success in the same case.
            if (currentKey != requestedKey) return
            playerViewModel.mutableUiState.update { state ->
                state.copy(
                    syncedSubtitles = emptyList(),
                    autoSyncStatus = e.message ?: "Failed to load subtitle lines.",
                    isAutoSyncing = false,
                    appliedSubtitleKey = requestedKey,
                )
            }
        }
    }

    /**
     * Scrolls the subtitle language rail to the entry whose stable key matches selectedKey.
     */
    suspend fun scrollToSelectedSubtitle(
        subtitleRailItems: List<SubtitleLanguageRailItem>,
        listState: c0.x,
        selectedKey: String,
        enabled: Boolean,
    ) {
        if (!enabled) return
        val sourceIndex = subtitleRailItems.indexOfFirst { item -> item.key == selectedKey }
        // An unknown key leaves the list where it is.
        if (sourceIndex >= 0) StreamSourceHelper.select(listState, sourceIndex)
    }

    // Reports position and duration every 250 ms while playing; reports zeros once otherwise.
    suspend fun pollPlayer(
        player: ExoPlayer?,
        positionListenerState: MutableState<(Long, Long) -> Unit>,
        isPlaying: Boolean,
    ) {
        // Without a player nothing is reported at all.
        val activePlayer = player ?: return
        while (true) {
            if (!isPlaying) {
                // The listener is read from state on every tick, so a replaced listener takes
                // effect at the next report.
                positionListenerState.value.invoke(0L, 0L)
                break
            }
            // Negative positions and non-positive durations, such as an unknown duration, are
            // reported as 0.
            val nativePosition = activePlayer.currentPosition.takeIf { it >= 0L } ?: 0L
            val nativeDuration = activePlayer.duration.takeIf { it > 0L } ?: 0L
            positionListenerState.value.invoke(nativePosition, nativeDuration)
            // The loop only ends when isPlaying is false on entry or when the coroutine is
            // cancelled during this delay.
            delay(250L)
        }
    }

    /**
     * Looks up the requester for the selected rail item by its key and calls it.
     */
    suspend fun bringSelectedIntoView(
        items: List<RailItem>,
        selectedIndex: MutableState<Int>,
        requesters: Map<String, f0.c_2>,
        enabled: Boolean,
    ) {
        if (enabled && items.isNotEmpty()) {
            // The index is clamped into range, so with five items an index of 7 selects item 4 and
            // -1 selects item 0.
            val item = items.getOrNull(selectedIndex.value.coerceIn(0, items.lastIndex))
            val key = item?.key
            // Items without a key or without a registered requester are skipped.
            val requester = if (key != null) requesters[key] else null
            requester?.a(null)
        }
    }

    /**
     * Emits a press after a delay and stores it on node, in K for the primary press and in G
     * otherwise.
     */
    suspend fun emitDelayedPress(
        interactionSource: MutableInteractionSource,
        press: PressInteraction.Press,
        node: u.f_2,
        primary: Boolean,
    ) {
        // If the coroutine is cancelled during this wait, the press is neither emitted nor stored.
        delay(u.y_2.a)
        interactionSource.emit(press)
        if (primary) {
            node.K = press
        } else {
            node.G = press
        }
    }

    /**
     * Each case casts its arguments unchecked, so arguments of the wrong type fail with a cast
     * error only when that case runs; every case returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (caseId) {
        0 -> resolveNextToWatch(
            arg1 as DetailViewModel,
            arg2 as Meta,
            arg3 as Map<Pair<Int, Int>, WatchProgress>,
            flag,
        )
        // This case reads only arg3 and flag.
        1 -> loadRows(arg3 as HomeViewModel, flag)
        // This case ignores arg1.
        2 -> finishPress(arg2 as MutableState<PressInteraction.Press?>, arg3 as MutableInteractionSource?, flag)
        3 -> loadSubtitleLines(arg1 as PlayerViewModel2, arg2 as Subtitle, arg3 as String, flag)
        4 -> scrollToSelectedSubtitle(arg1 as List<SubtitleLanguageRailItem>, arg2 as c0.x, arg3 as String, flag)
        // This case ignores arg3; a null player is allowed.
        5 -> pollPlayer(arg1 as ExoPlayer?, arg2 as MutableState<(Long, Long) -> Unit>, flag)
        6 -> bringSelectedIntoView(
            arg1 as List<RailItem>,
            arg2 as MutableState<Int>,
            arg3 as Map<String, f0.c_2>,
            flag,
        )
        else -> emitDelayedPress(
            arg1 as MutableInteractionSource,
            arg2 as PressInteraction.Press,
            arg3 as u.f_2,
            flag,
        )
    }
}

/**
 * The graph's watch progress repository, read from the application the way an entry point reads
 * it (the detail view model is built without one).
 */
private val DetailViewModel.progressRepository: WatchProgressRepository
    get() = ((context.applicationContext as BaseApplication).b() as AppDependencyGraph).provider27.get()

/** The key the title's own progress is stored under: its id. */
private val DetailViewModel.progressKey: StateFlow<String>
    get() = MutableStateFlow(metaId)
