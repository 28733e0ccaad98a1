/*
 * Starts playback of one episode. It saves the outgoing episode's progress, resets per-episode
 * state, fetches the stream, and hands it to either the MPV or the ExoPlayer manager, releasing
 * the other one. The UI state goes from loading to success or error, and the success state carries
 * the ExoPlayer instance, or Unit for MPV. After a successful start it triggers a deferred track
 * refresh, timed early progress saves and subtitle parsing, and exceptions thrown inside end up as
 * an error state instead of propagating.
 */
package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.presentation.player.ExoPlayerManager
import com.selvemex.tv.presentation.player.MpvPlayerManager
import timber.log.Timber

/**
 * A true fromEpisodeListClick forces playback from zero; otherwise a stored resume position may be
 * restored.
 */
internal suspend fun EpisodicPlayerViewModel.playEpisodeSequence(
    episode: Episode,
    fromEpisodeListClick: Boolean
) {
    try {
        Timber.d("EpisodicPlayerViewModel: Playing episode ${episode.title}")
        
        // Guardar progreso del episodio anterior si existe y es diferente del actual
        currentEpisode?.let { prevEpisode ->
            if (prevEpisode.id != episode.id) {
                // This runs before currentEpisode is replaced below, so the outgoing episode is
                // still current here.
                updateWatchProgress()
            }
        }
        
        // The last-save timestamp and the subtitle state are cleared for the new episode before
        // any stream is requested.
        lastProgressSaveMs = 0L
        resetSubtitleState()
        
        // Actualizar referencia al episodio actual
        currentEpisode = episode
        
        // Actualizar UI para mostrar que se está cargando
        _uiState.value = _uiState.value.copy(
            playerState = PlaybackState,
            currentEpisodeId = episode.id.toString()
        )
        
        // Obtener el stream del episodio
        when (val streamResult = getEpisodeStreamUseCase(episode.id.toString())) {
            is Result.Success -> {
                val stream = streamResult.data
                val requestedPlayer = preferredPlayerType
                // MPV is chosen only when the preference is exactly "mpv" and the device API
                // supports it; any other value, or an unsupported API, falls back to ExoPlayer.
                usingMpv = requestedPlayer == "mpv" && MpvPlayerManager.isApiSupported()

                // Configurar callbacks del reproductor objetivo.
                setupPlayerCallbacks()
                
                // The UI options come only from active tracks, but hasAnySubtitles is still true
                // when no track is active and a standalone subtitle URL exists.
                val activeSubtitleTracks = stream.subtitleTracks.filter { it.active }
                val subtitleOptions = toSubtitleOptions(activeSubtitleTracks)
                val hasAnySubtitles = activeSubtitleTracks.isNotEmpty() || !stream.subtitleUrl.isNullOrBlank()
                Timber.d("EpisodicPlayerViewModel: episode stream subtitles active=${activeSubtitleTracks.size}, subtitleUrl=${!stream.subtitleUrl.isNullOrBlank()}")

                if (usingMpv) {
                    // The ExoPlayer instance is released before MPV loads, so only one engine
                    // holds the stream.
                    exoPlayerManager.releasePlayer()
                    val resumePositionMs = resolveResumePositionMs(episode, stream.duration, fromEpisodeListClick)
                    val authHeaders = mutableMapOf<String, String>()
                    // The bearer token is attached only to streams judged internal; if the token
                    // fetch returns null, MPV loads with an empty header map.
                    if (isLikelyInternalStream(stream.streamUrl)) {
                        val authToken = fetchAuthToken()
                        if (authToken != null) {
                            authHeaders["Authorization"] = "Bearer $authToken"
                            Timber.d("EpisodicPlayerViewModel: MPV auth header configured for internal stream")
                        }
                    } else {
                        Timber.d("EpisodicPlayerViewModel: MPV auth header skipped for external stream")
                    }
                    mpvPlayerManager.load(stream.streamUrl, authHeaders)
                    // A list click seeks to 0 even when a resume point exists; otherwise a
                    // non-null resume position waits for readiness, and null means no seek.
                    when {
                        fromEpisodeListClick -> mpvPlayerManager.seekTo(0)
                        resumePositionMs != null -> seekToWhenReady(resumePositionMs)
                    }

                    // The success state carries Unit here because MPV exposes no player object; a
                    // missing stream duration becomes 0.
                    _uiState.value = _uiState.value.copy(
                        playerState = SuccessState(Unit),
                        duration = stream.duration ?: 0L,
                        availableSubtitleOptions = subtitleOptions,
                        selectedSubtitleOption = subtitleOptions.firstOrNull { it.isSelected },
                        availableSubtitleTracks = activeSubtitleTracks,
                        hasAnySubtitles = hasAnySubtitles
                    )
                } else {
                    // The configs use the full track list plus the standalone URL, unlike the UI
                    // options, which come from active tracks only.
                    val subtitleConfigs = ExoPlayerManager.buildSubtitleConfigs(stream.subtitleUrl, stream.subtitleTracks)
                    mpvPlayerManager.release()

                    val resumePositionMs = resolveResumePositionMs(episode, stream.duration, fromEpisodeListClick)
                    exoPlayerManager.playStream(stream.streamUrl, subtitleConfigs)
                    when {
                        fromEpisodeListClick -> exoPlayerManager.seekTo(0)
                        resumePositionMs != null -> seekToWhenReady(resumePositionMs)
                    }

                    // If no player exists after playStream, the UI shows an error, although the
                    // seek was already requested.
                    exoPlayerManager.getPlayer()?.let { player ->
                        _uiState.value = _uiState.value.copy(
                            playerState = SuccessState(player),
                            duration = stream.duration ?: 0L,
                            availableSubtitleOptions = subtitleOptions,
                            selectedSubtitleOption = subtitleOptions.firstOrNull { it.isSelected },
                            availableSubtitleTracks = activeSubtitleTracks,
                            hasAnySubtitles = hasAnySubtitles
                        )
                    } ?: run {
                        _uiState.value = _uiState.value.copy(
                            playerState = ErrorState("Error al inicializar el reproductor")
                        )
                    }
                }
                
                // These follow-ups run for both engines, after the UI state has been set.
                refreshAvailableTracksDeferred()
                scheduleEarlyProgressSaves(episode, stream.duration)                
                fetchAndParseSubtitles()
                
                Timber.d("EpisodicPlayerViewModel: Successfully started playing ${episode.title}")
            }
            
            is Result.Error -> {
                Timber.d("EpisodicPlayerViewModel: Failed to get episode stream: ${streamResult.exception.message}")
                _uiState.value = _uiState.value.copy(
                    playerState = ErrorState("Error al cargar el episodio: ${streamResult.exception.message}")
                )
            }
            
            is Result.Loading -> {
                // A Loading result leaves the UI in the loading state set earlier.
                Timber.d("EpisodicPlayerViewModel: Loading episode stream...")
            }
        }
    } catch (e: Exception) {
        Timber.d("EpisodicPlayerViewModel: Exception playing episode: ${e.message}")
        // The exception message is shown in the UI; playback is not retried.
        _uiState.value = _uiState.value.copy(
            playerState = ErrorState("Error inesperado: ${e.message}")
        )
    }
}
