/*
 * Loads the stream for a content id and starts playback, with the UI state moving from Loading to
 * Success or Error. When a streamLinkId is given and that stream is found, it plays in non-live
 * mode, may resume saved progress, fetches subtitles and returns. Otherwise the default stream
 * comes from getContentStreamUseCase. That path derives Live TV mode, loads the channel list when
 * needed, and resumes progress only outside Live TV. A use-case error or any thrown exception
 * becomes an Error state with a message.
 */
package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.Result
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun PlayerViewModel.loadContentStreamBody(
    contentId: String,
    streamLinkId: Long?,
    startFromBeginning: Boolean,
) {
    // The fallback state is reset only when switching away from a different channel. It is kept
    // when no channel was set yet or when the same one reloads.
    if (currentChannelId != null && currentChannelId !=
        contentId
    ) {
        resetLiveTvFallbackState()
    }
    _uiState.update {
        it.copy(
            contentState = PlayerContentState.Loading,
            error = null
        )
    }

    try {
        Timber.d("PlayerViewModel: Loading content stream for id: $contentId, streamLinkId: $streamLinkId")

        if (streamLinkId != null) {
            val stream =
                loadSpecificStream(contentId, streamLinkId)
            // A missing specific stream falls through to the default-stream path below.
            if (stream != null) {
                currentChannelId = stream.id
                setLiveTVMode(false)

                // Populate metadata from selected stream
                val specificSubtitles = stream.subtitleTracks
                // The overlay is shown when any track is active or a non-blank subtitle URL
                // exists.
                val specificHasSubtitle =
                    specificSubtitles.any { it.active } ||
                            !stream.subtitleUrl.isNullOrBlank()

                _uiState.update {
                    it.copy(
                        contentState = PlayerContentState.Success(stream),
                        showSubtitleOverlay =
                            specificHasSubtitle,
                        subtitleTracks = specificSubtitles
                    )
                }

                playContentStream(stream)

                // Saved progress is read only when startFromBeginning is false.
                val progress =
                    if (startFromBeginning) null
                    else getPlaybackProgressUseCase(contentId)
                // The player seeks only when the saved position is above zero and below 95% of the
                // duration. For example, with a duration of 100000 ms, a position of 96000 is not
                // below 95000, so no seek happens.
                if (progress != null &&
                    progress.position > 0 &&
                    progress.position < progress.duration * 0.95
                ) {
                    // The seek goes to the manager that matches the current player type, with
                    // "mpv" choosing mpv and anything else choosing Exo.
                    if (_playerType.value == "mpv") mpvPlayerManager.seekTo(progress.position) else exoPlayerManager.seekTo(progress.position)
                }
                // Subtitles are fetched here before returning; the default-stream path below makes
                // no such call.
                fetchAndParseSubtitles()
                return
            } else {
                Timber.w("PlayerViewModel: Specific stream $streamLinkId not found, falling back to default")
            }
        }

        when (val result =
            getContentStreamUseCase(contentId)) {
            is Result.Success -> {
                val stream = result.data
                currentChannelId = stream.id
                // The previous mode is captured before setLiveTVMode so the channel-list check can
                // detect entering Live TV.
                val wasLiveTV = isLiveTVMode
                // Live TV is chosen by category "2", a channel number, or a non-blank channel
                // category. It is also kept when already in Live TV with a non-empty stream URL,
                // which keeps the mode sticky across channel changes.
                val calculatedIsLiveTV =
                    stream.categoryId == "2" ||
                            stream.channelNumber != null ||
                            !stream.channelCategory.isNullOrBlank() ||
                            (isLiveTVMode &&
                                    stream.streamUrl.isNotEmpty())
                setLiveTVMode(calculatedIsLiveTV)

                // Load the channel list when entering Live TV mode
                // or when none are loaded yet
                if (isLiveTVMode &&
                    (_liveTVChannels.value.isEmpty() ||
                            !wasLiveTV)
                ) {
                    loadLiveTVChannels(stream.categoryId)
                }

                val initialSubtitles =
                    stream.subtitleTracks
                val initialHasSubtitle =
                    initialSubtitles.any { it.active } ||
                            !stream.subtitleUrl.isNullOrBlank()

                _uiState.update {
                    it.copy(
                        contentState = PlayerContentState.Success(stream),
                        showSubtitleOverlay =
                            initialHasSubtitle,
                        subtitleTracks = initialSubtitles
                    )
                }

                playContentStream(stream)

                // In Live TV mode, and when starting from the beginning, saved progress is not
                // read at all.
                if (!isLiveTVMode && !startFromBeginning) {
                    val progress =
                        getPlaybackProgressUseCase(contentId)
                    if (progress != null &&
                        progress.position > 0 &&
                        progress.position < progress.duration * 0.95
                    ) {
                        Timber.d("PlayerViewModel: Resuming playback for $contentId at ${progress.position}ms")
                        if (_playerType.value == "mpv") mpvPlayerManager.seekTo(progress.position) else exoPlayerManager.seekTo(progress.position)
                    }
                }
            }

            is Result.Error -> {
                // When the exception has no message, "Failed to load stream" is used instead.
                _uiState.update {
                    it.copy(
                        contentState = PlayerContentState.Error(
                            result.exception.message
                                ?: "Failed to load stream"
                        )
                    )
                }
            }

            is Result.Loading -> {
            }
        }
    } catch (e: Exception) {
        // Exceptions from any step above, including playback start or the progress lookup, end
        // here as an Error state.
        Timber.e(e, "PlayerViewModel: Error loading content stream")
        _uiState.update {
            it.copy(
                contentState = PlayerContentState.Error(
                    e.message ?: "Unknown error"
                )
            )
        }
    }
}
