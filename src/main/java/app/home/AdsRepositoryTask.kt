/*
 * Runs one of three suspend jobs picked by kind, casting the untyped owner and input to the types
 * that job needs. The metadata job debounces on the view model's catalogKey. It tries TMDB
 * enrichment first and falls back to the meta repository, recording progress in the view model's
 * id sets so a preview is enriched once and never fetched twice at the same time. The focus job
 * waits for layout before focusing. The ads job fetches the config with retries and publishes the
 * parsed result to the repository's configState.
 */
package app.home

import android.util.Log
import ads.AdsRepository
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.coroutine.ContentRequest
import app.error.CatalogLoading
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.AdFormat
import com.alsario.tvv3.domain.model.AdNetwork
import com.alsario.tvv3.domain.model.AdPlacement
import com.alsario.tvv3.domain.model.AdSlot
import com.alsario.tvv3.domain.model.AdsConfig
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

// Coroutine bodies selected by kind: 0 loads extra metadata for a preview, 1 requests focus after two frames,
// anything else loads the ads config.
class AdsRepositoryTask(val kind: Int, val owner: Any, val input: Any) {
    /**
     * The casts throw ClassCastException if kind does not match the owner and input types the task
     * was built with, so callers must pair them as listed.
     */
    suspend fun execute() {
        when (kind) {
            0 -> loadMeta(owner as HomeViewModel, input as MetaPreview)
            1 -> closeAfterDispatch(owner as ContentRequest, input as FocusRequester)
            else -> loadAdsConfig(owner as AdsRepository, input as String)
        }
    }

    private suspend fun loadMeta(vm: HomeViewModel, preview: MetaPreview) {
        val tmdbEnabled = vm.tmdbSettings.enabled
        // TMDB is used only when enabled and, in the MODERN layout, only if modern-home TMDB is
        // also on; for example, enabled with MODERN and modernHomeEnabled false gives false.
        val useTmdb = tmdbEnabled && (vm.homeStateFlow.value.layout != HomeLayout.MODERN || vm.tmdbSettings.modernHomeEnabled)
        // Debounce: after 120 ms the job goes on only if catalogKey still names this preview, so
        // quick moves across previews drop the stale ones.
        delay(120L)
        if (vm.catalogKey != preview.id) {
            return
        }
        // An id already in either set has been handled or is in progress, so no second fetch
        // starts.
        if (vm.hiddenItemIds.contains(preview.id) || vm.expandedRowKeys.contains(preview.id)) {
            return
        }
        try {
            var handled = false
            if (useTmdb) {
                // Failures in resolving or fetching become null, which leads to the repository
                // fallback rather than an exception.
                val tmdbId = runCatching { vm.tmdbService.resolveTmdbId(preview.id, preview.apiType) }.getOrNull()
                if (tmdbId != null) {
                    val enriched =
                        runCatching {
                            vm.tmdbMetadataService.fetchDetails(tmdbId, preview.type, vm.tmdbSettings.language)
                        }.getOrNull()
                    if (enriched != null) {
                        // Marking the id in both sets makes later jobs for this preview stop at
                        // the early return above.
                        vm.hiddenItemIds.add(preview.id)
                        vm.expandedRowKeys.add(preview.id)
                        CatalogLoader.updateItemWithTrailer(vm, preview.id, enriched)
                        handled = true
                    }
                }
            }
            // The fallback needs a selected item and no earlier expansion, and add on
            // hiddenRowKeys must report the id as newly added, which keeps two jobs from observing
            // the same meta at once.
            if (!handled && vm.itemSelected && !vm.expandedRowKeys.contains(preview.id) && vm.hiddenRowKeys.add(preview.id)) {
                try {
                    // Suspends until the first emission that is not CatalogLoading; a non-success
                    // result is ignored.
                    val meta = vm.metaRepository.observeMeta(preview.apiType, preview.id).first { it !is CatalogLoading }
                    if (meta is CatalogSuccess<*>) {
                        vm.expandedRowKeys.add(preview.id)
                        CatalogLoader.updateTrailerIds(vm, preview.id, meta.value)
                    }
                } finally {
                    // Removed even on failure or cancellation, so a later job for this id can try
                    // again.
                    vm.hiddenRowKeys.remove(preview.id)
                }
            }
        } finally {
            // Clears the key only if it still belongs to this preview, so a newer preview's key
            // set in the meantime is kept.
            if (vm.catalogKey == preview.id) {
                vm.catalogKey = null
            }
        }
    }

    private suspend fun closeAfterDispatch(request: ContentRequest, focusRequester: FocusRequester) {
        // Skips the frame waits and focusing when the request is already cancelled.
        if (request.cancelled) return
        // Wait two frames so the target is laid out before requesting focus.
        repeat(2) { withFrameNanos { } }
        // A focus failure, such as an unattached requester, is swallowed.
        runCatching { focusRequester.requestFocus() }
    }

    private suspend fun loadAdsConfig(repository: AdsRepository, language: String) {
        val maxAttempts = 3
        repeat(maxAttempts) { attemptIndex ->
            val result = runCatching { repository.api.getAdsConfig(language) }
            val response = result.getOrNull()
            val body = response?.body()
            if (response != null && response.isSuccessful && body != null) {
                // Placements whose slot, format or network key is unknown are dropped rather than
                // failing the whole config, and blank strings become null.
                val rawPlacements = body.placements.mapNotNull { dto ->
                    val slot = AdSlot.fromKey(dto.adSlot) ?: return@mapNotNull null
                    val format = AdFormat.fromKey(dto.adFormat) ?: return@mapNotNull null
                    val network = AdNetwork.fromKey(dto.adNetwork) ?: return@mapNotNull null
                    AdPlacement(
                        id = dto.adPlacementId,
                        adSlot = slot,
                        adFormat = format,
                        adNetwork = network,
                        adUnitId = dto.adUnitId?.takeIf(String::isNotBlank),
                        vastTagUrl = dto.vastTagUrl?.takeIf(String::isNotBlank),
                        houseImageUrl = dto.houseImageUrl?.takeIf(String::isNotBlank),
                        houseClickUrl = dto.houseClickUrl?.takeIf(String::isNotBlank),
                        houseDurationSeconds = dto.houseDurationSeconds,
                        triggerEveryN = dto.triggerEveryN.coerceAtLeast(1),
                        firstTriggerAfterN = dto.firstTriggerAfterN.coerceAtLeast(0),
                        delaySeconds = dto.delaySeconds.coerceAtLeast(0),
                        minIntervalSeconds = dto.minIntervalSeconds.coerceAtLeast(0),
                        maxPerSession = dto.maxPerSession.coerceAtLeast(0),
                        maxPerDay = dto.maxPerDay.coerceAtLeast(0),
                        midRollIntervalSeconds = dto.midRollIntervalSeconds.coerceAtLeast(0),
                        skippable = dto.skippable,
                        skipAfterSeconds = dto.skipAfterSeconds.coerceAtLeast(0),
                        excludeKids = dto.excludeKids,
                        excludeAdult = dto.excludeAdult,
                        excludeLive = dto.excludeLive,
                        contentTypes = dto.contentTypes.map(String::lowercase),
                        priority = dto.priority
                    )
                }
                val config =
                    AdsConfig(
                        enabled = body.enabled,
                        globalMinIntervalSeconds = body.globalMinIntervalSeconds,
                        globalMaxPerSession = body.globalMaxPerSession,
                        globalMaxPerDay = body.globalMaxPerDay,
                        admobAppId = body.admobAppId?.takeIf(String::isNotBlank),
                        admobTestMode = body.admobTestMode,
                        placements = rawPlacements
                    )
                // Publishing and returning ends the retry loop on the first good response.
                repository.configState.value = config
                return
            }

            // Client errors other than 429 are not retried; the default config is installed instead.
            val clientError = response != null && response.code() in 400..499 && response.code() != 429
            if (clientError) {
                repository.configState.value = AdsConfig()
                return
            }

            // Exceptions, 5xx and 429 reach here; three failures wait 2 s, then 4 s, then log
            // after the third.
            if (attemptIndex < maxAttempts - 1) {
                android.util.Log.w("AdsRepository", "Failed to load ads config; retrying", result.exceptionOrNull())
                // Linear backoff: 2s after the first attempt, 4s after the second.
                delay(2_000L * (attemptIndex + 1))
            } else {
                // After the last attempt only a warning is logged, and configState keeps whatever
                // value it already held.
                android.util.Log.w("AdsRepository", "Failed to load ads config after $maxAttempts attempts", result.exceptionOrNull())
            }
        }
    }
}
