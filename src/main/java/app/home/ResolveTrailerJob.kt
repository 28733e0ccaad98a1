/*
 * Resolves a trailer for one video and records the outcome in the view model's queues and sets. A
 * key from tmdbService goes to resolveDirect on the IO dispatcher. If that gives no video URL, the
 * known YouTube id is tried through fetch. Success goes to updateTrailerQueue, and failure marks
 * the id in syncedMetaIds and clears both queues. A result that arrives after selectedType or
 * refreshInterval has changed is dropped.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.playback.TrailerPlaybackSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun HomeViewModel.resolveTrailerJob(
    videoId: String,
    mediaCacheKey: String,
    requestOwnerId: String,
    playbackId: String,
    generation: Long,
    youtubeKnownId: String?,
): Job = viewModelScope.launch {
    // Any exception from the lookup becomes a null key, so resolveDirect still runs without one.
    val trailerKey = try {
        tmdbService.resolve(videoId, mediaCacheKey)
    } catch (e: Exception) {
        null
    }
    val service = trailerService
    val requestParam = trailerRequestParam(playbackId)
    val directTrailerSource = withContext(Dispatchers.IO) {
        service.resolveDirect(
            requestOwnerId,
            requestParam,
            trailerKey,
            mediaCacheKey,
        )
    }

    // A newer request has replaced this one; drop the result.
    if (selectedType != videoId || refreshInterval != generation) {
        syncedCatalogIds.remove(videoId)
        return@launch
    }

    // The safe call covers both a null source and a null or blank URL.
    if (directTrailerSource?.videoUrl.isNullOrBlank()) {
        val fallback = youtubeKnownId
        if (fallback != null) {
            // Fall back to extracting the trailer from its YouTube page.
            val extracted = trailerService.fetch(
                "https://www.youtube.com/watch?v=$fallback",
                requestOwnerId,
                trailerRequestParam(playbackId),
            )
            if (selectedType != videoId || refreshInterval != generation) {
                syncedCatalogIds.remove(videoId)
                return@launch
            }
            if (extracted?.videoUrl != null) {
                updateTrailerQueue(videoId, extracted)
            } else {
                syncedMetaIds.add(videoId)
                catalogRequestQueue.remove(videoId)
                metaRequestQueue.remove(videoId)
            }
        } else {
            syncedMetaIds.add(videoId)
            catalogRequestQueue.remove(videoId)
            metaRequestQueue.remove(videoId)
        }
    } else {
        updateTrailerQueue(videoId, directTrailerSource!!)
    }

    // The stale branch above does the same removal before returning, so the id leaves
    // syncedCatalogIds whenever the job ends normally.
    syncedCatalogIds.remove(videoId)
}

/**
 * Stores the video URL under videoId in catalogRequestQueue and the audio URL in metaRequestQueue.
 * Callers only pass a source whose videoUrl is non-null, which the !! relies on.
 */
private fun HomeViewModel.updateTrailerQueue(videoId: String, trailerSource: TrailerPlaybackSource) {
    if (catalogRequestQueue[videoId] != trailerSource.videoUrl) {
        catalogRequestQueue[videoId] = trailerSource.videoUrl!!
    }

    if (!trailerSource.audioUrl.isNullOrBlank()) {
        if (metaRequestQueue[videoId] != trailerSource.audioUrl) {
            metaRequestQueue[videoId] = trailerSource.audioUrl!!
        }
    } else {
        // A missing audio track clears any URL left from an earlier source for this id.
        metaRequestQueue.remove(videoId)
    }
}
