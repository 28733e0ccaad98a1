/*
 * Holds one immutable snapshot of the advanced player screen: playback progress, volume and speed,
 * selectable video qualities and audio tracks, any error text, and the player type in use.
 */
package com.selvemex.tv.presentation.player

import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.model.VideoTrack

data class AdvancedPlayerUiState(
    val contentState: UiState<*>,
    val isPlaying: Boolean,
    val currentPosition: Long,
    val duration: Long,
    val bufferedPercentage: Int,
    val volume: Float,
    val playbackSpeed: Float,
    val subtitlesEnabled: Boolean,
    val availableQualities: List<String>,
    val availableVideoQualities: List<VideoTrack>,
    val selectedQuality: String,
    val availableAudioTracks: List<AudioTrack>,
    val selectedAudioTrack: AudioTrack?,
    val error: String?,
    val playerType: PlayerType,
)
