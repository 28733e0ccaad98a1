/*
 * Holds one immutable snapshot of the episodic player screen: the content and player states,
 * playback position and speed, audio, subtitle and quality choices, and the list of episodes.
 */
package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.SubtitleTrack
import com.selvemex.tv.domain.model.VideoTrack
import state.ContentState

/**
 * The no-argument constructor fills the first twenty parameters by position, so adding or
 * reordering any of them means changing it too. It starts at speed 1 with external subtitles
 * enabled and passes PlayerWindowHelper.INSTANCE as both content states. The last three fields
 * take their defaults.
 */
data class EpisodicPlayerUiState(
    val contentState: ContentState,
    val playerState: ContentState,
    val currentEpisodeId: String?,
    val isPlaying: Boolean,
    val currentPosition: Long,
    val duration: Long,
    val autoPlayNext: Boolean,
    val isBuffering: Boolean,
    val playbackSpeed: Float,
    val infoMessage: String?,
    val availableAudioTracks: List<AudioTrack>,
    val selectedAudioTrack: AudioTrack?,
    val availableSubtitleOptions: List<SubtitleOption>,
    val selectedSubtitleOption: SubtitleOption?,
    val subtitleTracks: List<SubtitleTrack>,
    val hasExternalSubtitles: Boolean,
    val currentSubtitleText: String?,
    val externalSubtitlesEnabled: Boolean,
    val availableQualities: List<VideoTrack>,
    val selectedQuality: VideoTrack?,
    // The view model's episode list, the episode playing and where the backend says to resume.
    val episodes: List<Episode> = emptyList(),
    val currentEpisode: Episode? = null,
    val watchedPositionSeconds: Long? = null,
) {
    /** The state the view model starts from: loading, nothing playing. */
    constructor() : this(
        PlayerWindowHelper.INSTANCE, PlayerWindowHelper.INSTANCE, null, false, 0L, 0L, false, false, 1f, null,
        emptyList(), null, emptyList(), null, emptyList(), false, null, true, emptyList(), null,
    )
}
