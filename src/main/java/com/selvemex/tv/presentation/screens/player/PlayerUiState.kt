/*
 * Holds one immutable snapshot of what the player screen shows: content state, playback progress,
 * buffering, audio tracks and subtitle settings. Derived getters merge overlapping fields, so the
 * screen reads one value where embedded, external and Compose subtitles or renamed fields overlap.
 */
package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.SubtitleTrack
import state.DatabaseOpener

/**
 * Defaults cover the subtitle selection flags and retry count, so callers must supply only the
 * playback and track fields.
 */
data class PlayerUiState(
    val contentState: DatabaseOpener,
    val isPlaying: Boolean,
    val currentPosition: Long,
    val duration: Long,
    val error: String?,
    val infoMessage: String?,
    val availableAudioTracks: List<AudioTrack>,
    val selectedAudioTrack: AudioTrack?,
    val isLiveTV: Boolean,
    val isBuffering: Boolean,
    val bufferedPercentage: Int,
    val currentSubtitleText: String?,
    val hasExternalSubtitles: Boolean,
    val externalSubtitlesEnabled: Boolean,
    val selectedExternalSubtitleTrackIndex: Int?,
    val subtitleTracks: List<SubtitleTrack>,
    val isPlaybackEnded: Boolean,
    val showSubtitleOverlay: Boolean = false,
    val hasSubtitleSelection: Boolean = false,
    val subtitleTracksAvailable: Boolean = false,
    val selectedSubtitleTrackIndex: Int? = null,
    val composeSubtitlesEnabled: Boolean = false,
    val hasEmbeddedSubtitles: Boolean = false,
    val retryCount: Int = 0,
) {
    // The names the player screen reads.
    val audioTracks: List<AudioTrack> get() = availableAudioTracks
    val playbackEnded: Boolean get() = isPlaybackEnded
    val errorMessage: String? get() = error
    val bufferingProgress: Int get() = bufferedPercentage
    /**
     * Subtitles count as on when either path is on, so turning off external ones leaves this true
     * while Compose subtitles are still enabled.
     */
    val subtitlesEnabled: Boolean get() = externalSubtitlesEnabled || composeSubtitlesEnabled
    /**
     * The embedded index wins; with it null and the external index 2, the result is 2, and null
     * only when both are null.
     */
    val selectedSubtitleIndex: Int? get() = selectedSubtitleTrackIndex ?: selectedExternalSubtitleTrackIndex

    /** The subtitle line while the overlay is on, else the transient info message. */
    val overlayMessage: String? get() = currentSubtitleText?.takeIf { showSubtitleOverlay } ?: infoMessage
}
