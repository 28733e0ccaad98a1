/*
 * Acknowledges a heartbeat by saying whether progress was saved and giving the next interval,
 * which defaults to zero.
 */
package com.selvemex.contract

import app.annotations.a_2

data class PlaybackHeartbeatResponse(
    @field:a_2("session_id") val sessionId: String? = null,
    @field:a_2("progress_saved") val progressSaved: Boolean = false,
    @field:a_2("heartbeat_interval_seconds") val heartbeatIntervalSeconds: Long = 0L,
)
