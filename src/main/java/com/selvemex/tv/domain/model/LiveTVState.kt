/*
 * Snapshot of live playback: channel and program may be null, and by default playback is stopped,
 * at full volume and unmuted.
 */
package com.selvemex.tv.domain.model

data class LiveTVState(
    val currentChannel: Channel?,
    val currentProgram: EPGProgram?,
    val isPlaying: Boolean = false,
    val volume: Float = 1.0f,
    val isMuted: Boolean = false
)
