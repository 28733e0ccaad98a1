/*
 * Reply to ending a session; every field has a default, so no-argument construction works.
 */
package com.selvemex.contract

import app.annotations.a_2

data class PlaybackEndResponse(
    @field:a_2("session_id") val sessionId: String? = null,
    @field:a_2("ended") val ended: Boolean = false,
)
