package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.EpisodeStream
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase

/** What the episodic player asks for when it opens one episode of a content. */
data class EpisodePlaybackRequest(val episodeId: String, val contentId: String)

/** The episode to play and the position to resume it at, in seconds (null: no position given). */
data class EpisodePlayback(val episode: Episode, val resumePositionSeconds: Long?)

/** The episode's stream (GetEpisodeStreamUseCase) as the episode the episodic player plays. */
suspend operator fun GetEpisodeStreamUseCase.invoke(request: EpisodePlaybackRequest): Result<EpisodePlayback> =
    when (val result = this(request.episodeId)) {
        is Result.Success -> Result.Success(EpisodePlayback(result.data.toEpisode(), null))
        is Result.Error -> result
        is Result.Loading -> result
    }

private fun EpisodeStream.toEpisode() =
    Episode(id.toLong(), seasonId.toLong(), episodeNumber, title, description, streamUrl, imageUrl, createdAt)

/** An episode carries no duration of its own; callers fall back to the player's or the saved one. */
internal val Episode.duration: Long? get() = null

/**
 * Progress of an episode: sent as content type "episode" with the episode id, which the use case
 * hands to UserRepository.updateWatchProgress as its episodeId. The API takes no subtitle URL.
 */
suspend operator fun UpdateWatchProgressUseCase.invoke(
    contentId: String,
    progress: Float,
    duration: Long,
    episodeId: String,
    subtitleUrl: String?,
): Result<Unit> = this(contentId, progress, duration, "episode", episodeId)
