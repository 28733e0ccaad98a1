/*
 * Fetches a subtitle file over HTTP, parses it into cues held on the view model, and updates UI
 * state so the overlay can show them. It reads the auth token and user agent, builds the request
 * from the stream's headers, and adds a bearer token only for URLs that isLikelyInternalStream
 * accepts. The download runs on the IO dispatcher. It then stores the cues, syncs the overlay to
 * the current playback position and starts the subtitle ticker. Any exception is logged and leaves
 * the existing cues and UI state unchanged.
 */
package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.SubtitleTrack
import headers.buildHeaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.Request
import subtitles.parseSubtitleCues
import timber.log.Timber

/**
 * Fetches the subtitle at [subUrl] and parses it into cues for the Compose
 * subtitle overlay.
 */
internal suspend fun PlayerViewModel.fetchAndParseSubtitlesBody(
    subUrl: String,
    stream: ContentStream?,
    track: SubtitleTrack?,
    tracks: ArrayList<SubtitleTrack>,
) {
    try {
        // first() suspends until the token flow emits once; a null or blank token skips the
        // Authorization header below.
        val authToken = tokenManager.observeToken().first()
        val userAgent = userAgentManager.getUserAgent()
            ?: userAgentManager.loadFromStorage()

        val requestBuilder =
            Request.Builder().url(subUrl)

        if (stream != null) {
            val h =
                buildHeaders(
                    stream.userAgent, stream.referer, stream.origin,
                    stream.customHeaders, userAgent, subUrl
                )
            // Any Authorization header from the stream's headers is dropped, so only the token
            // check below can set one.
            h.headers.forEach { (k, v) ->
                if (!k.equals(
                        "Authorization", ignoreCase = true
                    )
                ) {
                    requestBuilder.header(k, v)
                }
            }
        }

        // The bearer token is only sent to streams that look like our own backend
        if (!authToken.isNullOrBlank() &&
            isLikelyInternalStream(subUrl)
        ) {
            requestBuilder.header(
                "Authorization", "Bearer $authToken"
            )
        }

        // execute() blocks the calling thread, which is why the call runs on Dispatchers.IO.
        val content = withContext(Dispatchers.IO) {
            val resp =
                okHttpClient.newCall(requestBuilder.build()).execute()
            if (resp.isSuccessful) {
                // A missing body yields null content, which skips parsing just like an HTTP
                // failure.
                resp.body?.string()
            } else {
                Timber.w(
                    "Failed to fetch subtitle for Compose overlay: HTTP ${resp.code}"
                )
                resp.close()
                null
            }
        }

        if (content != null) {
            parsedSubtitleCues = parseSubtitleCues(content)
            subtitleCuesLoaded = true
            // indexOf returns -1 when the track is not in the list; that case and a null track
            // both become a null selected index below.
            val trackIndex = track?.let { tracks.indexOf(it) }
            _uiState.update {
                // Both flags follow whether the parse produced cues, so an empty parse hides the
                // overlay.
                it.copy(
                    showSubtitleOverlay =
                        parsedSubtitleCues.isNotEmpty(),
                    subtitleTracksAvailable =
                        parsedSubtitleCues.isNotEmpty(),
                    selectedSubtitleTrackIndex =
                        if (trackIndex != null && trackIndex >= 0) trackIndex else null,
                )
            }
            // This syncs the overlay immediately so the cue for the current position shows without
            // waiting for the first ticker update.
            updateSubtitleForPosition(
                _uiState.value.currentPosition
            )
            startSubtitleTicker()
            Timber.d("Parsed ${parsedSubtitleCues.size} subtitle cues for Compose overlay")
        }
    } catch (e: Exception) {
        Timber.w(
            e, "Error fetching subtitle for Compose overlay"
        )
    }
}
