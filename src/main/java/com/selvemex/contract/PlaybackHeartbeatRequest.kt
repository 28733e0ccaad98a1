/*
 * Reports the current playback position and total duration in seconds; both may be null.
 */
package com.selvemex.contract

import app.annotations.a_2

data class PlaybackHeartbeatRequest(
    @field:a_2("position_seconds") val positionSeconds: Long? = null,
    @field:a_2("duration_seconds") val durationSeconds: Long? = null,
)
