/*
 * Describes one playback session: the content or episode being played, its primary source with
 * alternate streams and subtitle tracks, and timing hints for resuming and skipping the intro. All
 * positions and durations are in seconds, with intro bounds as Int and the rest as Long.
 */
package com.selvemex.contract

import app.annotations.a_2

/**
 * Only contentId, restreamEnabled and heartbeatIntervalSeconds are non-null, defaulting to 0,
 * false and 0; every other field defaults to null and must be null-checked before use.
 */
data class PlaybackSession(
    @field:a_2("session_id") val sessionId: String? = null,
    @field:a_2("kind") val kind: String? = null,
    @field:a_2("content_id") val contentId: Long = 0,
    @field:a_2("episode_id") val episodeId: Long? = null,
    @field:a_2("season_number") val seasonNumber: Int? = null,
    @field:a_2("episode_number") val episodeNumber: Int? = null,
    @field:a_2("title") val title: String? = null,
    @field:a_2("series_title") val seriesTitle: String? = null,
    @field:a_2("image_url") val imageUrl: String? = null,
    @field:a_2("primary") val primary: PlaybackSource? = null,
    @field:a_2("alternates") val alternates: List<StreamPublicResponse>? = null,
    @field:a_2("subtitles") val subtitles: List<SubtitleTrackResponse>? = null,
    @field:a_2("resume_position_seconds") val resumePositionSeconds: Long? = null,
    @field:a_2("duration_seconds") val durationSeconds: Long? = null,
    @field:a_2("intro_start_seconds") val introStartSeconds: Int? = null,
    @field:a_2("intro_end_seconds") val introEndSeconds: Int? = null,
    @field:a_2("restream_enabled") val restreamEnabled: Boolean = false,
    @field:a_2("heartbeat_interval_seconds") val heartbeatIntervalSeconds: Long = 0,
)
