/*
 * Outgoing playback request; Gson skips null fields by default, so unset ids or lang are left out.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName

data class StartPlaybackRequest(
    @field:SerializedName("content_id") val contentId: Long? = null,
    @field:SerializedName("episode_id") val episodeId: Long? = null,
    @field:SerializedName("lang") val lang: String? = null
)
