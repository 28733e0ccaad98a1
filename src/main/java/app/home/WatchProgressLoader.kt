/*
 * Turns a continue-watching entry into a fully enriched one and debounces focus callbacks for the
 * home screen. loadWatchProgress builds a WatchProgress from the entry and starts a TMDB id lookup
 * on the IO dispatcher while addon meta is fetched. It then resolves the next episode, optionally
 * fetches TMDB enrichment, and derives the air date, aired flag and release alert. It merges every
 * field with a fixed precedence per tmdbSettings flag. dispatch fires its callbacks only when
 * focus stays on the same non-zero index through a short delay.
 */
package app.home

import androidx.compose.runtime.State
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.time.LocalDate
import java.time.ZoneId

internal class WatchProgressLoader {

    /**
     * Enriches a continue-watching entry with addon meta and, when enabled,
     * TMDB data. Returns [nextUp] unchanged when no meta could be loaded.
     */
    suspend fun loadWatchProgress(
        nextUp: NextUp,
        vm: HomeViewModel,
        prefetchedMeta: Map<String, ContinueWatchingMeta>,
        enrichmentContext: EnrichmentContext,
    ): NextUp = coroutineScope {
        val item = nextUp.item
        // Seed season and episode win over the current ones, so next-episode resolution starts
        // from the seed position when one exists.
        val progress = WatchProgress(
            contentId = item.contentId,
            contentType = item.contentType,
            name = item.name,
            poster = item.poster,
            backdrop = item.backdrop,
            logo = item.logo,
            videoId = item.videoId,
            season = item.seedSeason ?: item.season,
            episode = item.seedEpisode ?: item.episode,
            episodeTitle = item.episodeTitle,
            timeWatched = 1L,
            timeOffset = 1L,
            lastWatched = item.lastWatched,
        )
        // Snapshot taken once, so whether TMDB work runs is fixed for this load; the merge below
        // rereads vm.tmdbSettings for the per-field choices.
        val tmdbEnabledAtRowLoad = vm.tmdbSettings.enabled && vm.tmdbSettings.enrichContinueWatching

        // The TMDB id lookup runs in parallel with the meta fetch.
        val earlyTmdbJob = if (tmdbEnabledAtRowLoad)
            // Started before fetchMeta so both requests overlap; coroutineScope still waits for
            // this child even on the early return below.
            async(Dispatchers.IO) {
                vm.lookupTmdbId(progress)
            }
        else null
        // Without meta nothing can be enriched, so the original entry is returned as is.
        val cwMeta = ContinueWatchingUseCase.fetchMeta(vm, progress, prefetchedMeta, enrichmentContext)
            ?: return@coroutineScope nextUp

        // May be null, in which case the item's own season, episode and fields are used
        // throughout.
        val preWatchedVideo = ContinueWatchingUseCase.resolveNextEpisode(progress, cwMeta, true)

        val tmdbEnrichment =
            if (tmdbEnabledAtRowLoad) {
                val tmdbId = earlyTmdbJob?.await()
                if (tmdbId != null) {
                    // For contentType "series" and contentId "abc" the key is "series:abc".
                    val cacheKey = "${progress.contentType}:${progress.contentId}"
                    // The cache is shared with other concurrent loads, so writes are serialised on
                    // the map itself.
                    synchronized(vm.cwTmdbIdCache) {
                        vm.cwTmdbIdCache[cacheKey] = tmdbId
                    }
                }
                // Uses the resolved episode when there is one, so the enrichment describes the
                // same episode as the merged entry.
                ContinueWatchingUseCase.fetchTmdbEnrichment(
                    vm,
                    progress,
                    cwMeta,
                    preWatchedVideo?.season ?: item.season,
                    preWatchedVideo?.episode ?: item.episode,
                    enrichmentContext,
                )
            } else null

        // Air date: TMDB (when release dates are enabled), then the episode, then the stored item.
        val continueWatchingAirDate =
            (if (vm.tmdbSettings.useReleaseDates) tmdbEnrichment?.nextAiredEpisode else null)
                ?: preWatchedVideo
                    ?.released
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
                ?: item.released
        // An unparsable or missing date yields null, and the aired flag then falls back to the
        // stored item's value.
        val continueWatchingAirDateValue = ContinueWatchingUseCase.parseReleaseDate(continueWatchingAirDate)
        val today = LocalDate.now(ZoneId.systemDefault())
        // A date equal to today counts as aired because only strictly later dates are excluded.
        val continueWatchingHasAired =
            if (continueWatchingAirDateValue != null) !continueWatchingAirDateValue.isAfter(today)
            else item.hasAired

        // Uses the same resolved season and air date as the merged entry, so the alert fields stay
        // consistent with it.
        val alertState =
            ContinueWatchingUseCase.computeReleaseAlert(
                progress,
                preWatchedVideo?.season ?: item.season,
                continueWatchingAirDate,
                continueWatchingHasAired,
            )

        val settings = vm.tmdbSettings
        // At most three genres are kept; an empty list leaves the item's genres untouched.
        val genres = cwMeta.genres.take(3)
        // Precedence differs per field: the poster keeps the item's own value first and TMDB last,
        // while the backdrop and logo prefer TMDB. Blank video ids, titles and overviews are
        // treated as absent.
        val enriched =
            item.copy(
                name = (if (settings.useBasicInfo) tmdbEnrichment?.name else null) ?: cwMeta.name,
                poster = item.poster
                    ?: ContinueWatchingUseCase.normalizeImageUrl(cwMeta.poster)
                    ?: if (settings.useArtwork) tmdbEnrichment?.poster else null,
                backdrop = (if (settings.useArtwork) tmdbEnrichment?.backdrop else null)
                    ?: ContinueWatchingUseCase.normalizeImageUrl(cwMeta.backdropUrl)
                    ?: item.backdrop,
                logo = (if (settings.useArtwork) tmdbEnrichment?.logo else null)
                    ?: ContinueWatchingUseCase.normalizeImageUrl(cwMeta.logo)
                    ?: item.logo,
                videoId = preWatchedVideo?.id?.takeIf { it.isNotBlank() } ?: item.videoId,
                season = preWatchedVideo?.season ?: item.season,
                episode = preWatchedVideo?.episode ?: item.episode,
                episodeTitle = (if (settings.useEpisodes) tmdbEnrichment?.episodeTitle else null)
                    ?: preWatchedVideo?.title?.takeIf { it.isNotBlank() }
                    ?: item.episodeTitle,
                episodeDescription = (if (settings.useEpisodes) tmdbEnrichment?.overview else null)
                    ?: preWatchedVideo?.overview?.takeIf { it.isNotBlank() }
                    ?: item.episodeDescription,
                thumbnail = (if (settings.useEpisodes) tmdbEnrichment?.thumbnail else null)
                    ?: ContinueWatchingUseCase.normalizeImageUrl(preWatchedVideo?.thumbnail)
                    ?: item.thumbnail,
                released = continueWatchingAirDate,
                hasAired = continueWatchingHasAired,
                // Only upcoming episodes with a known date get a label.
                airDateLabel =
                    if (!continueWatchingHasAired && continueWatchingAirDateValue != null)
                        ContinueWatchingUseCase.formatAirDateLabel(continueWatchingAirDateValue)
                    else null,
                imdbRating = (if (settings.useBasicInfo) tmdbEnrichment?.voteAverage?.toFloat() else null)
                    ?: cwMeta.imdbRating
                    ?: item.imdbRating,
                genres = if (genres.isEmpty()) item.genres else genres,
                releaseInfo = cwMeta.releaseInfo?.takeIf { it.isNotBlank() } ?: item.releaseInfo,
                sortTimestamp = item.sortTimestamp,
                releaseTimestamp = alertState.releaseTimestamp,
                isReleaseAlert = alertState.isReleaseAlert,
                isNewSeasonRelease = alertState.isNewSeasonRelease,
                contentLanguage = tmdbEnrichment?.contentLanguage ?: item.contentLanguage,
            )

        NextUp(enriched)
    }

    suspend fun dispatch(
        heroState: HomeHeroState,
        target: HomeFocusTarget,
        contentId: String,
        focusedIndex: State<Int>,
        isFocused: State<Boolean>,
        onFocusSettled: State<() -> Unit>,
        onPreview: State<(MetaPreview) -> Unit>,
        onPreviewShown: State<() -> Unit>,
        onCatalogFocused: State<(ResolvedKey) -> Unit>,
    ) {
        // Index 0 or lost focus means no callbacks at all.
        if (focusedIndex.value == 0 || !isFocused.value) return
        val startIndex = focusedIndex.value
        // Short debounce so quickly passing over rows does not trigger the callbacks.
        delay(140L)
        // Both focus and index are rechecked after the delay; any move in between cancels the
        // callbacks.
        if (isFocused.value && focusedIndex.value == startIndex) {
            onFocusSettled.value()
            // onPreview needs a preview, but onPreviewShown is called either way.
            heroState.preview?.let {
                onPreview.value(it)
            }
            onPreviewShown.value()
            // Only catalog targets report a resolved key.
            if (target is CatalogKey) {
                onCatalogFocused.value(ResolvedKey(contentId, target))
            }
        }
    }
}
