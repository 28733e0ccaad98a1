package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.SubtitleOption
import state.DatabaseOpener

/**
 * Screen state for the player; contentState carries a DatabaseOpener such as SuccessState or
 * ErrorState, and subtitle fields cover both player-rendered and external tracks.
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
    val subtitleTracks: List<SubtitleOption>,
    val isPlaybackEnded: Boolean
)
