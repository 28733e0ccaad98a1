/*
 * Pairs one addon's name and optional logo with the streams it supplied.
 */
package com.alsario.tvv3.domain.model

data class AddonStreams(
    val addonName: String,
    val addonLogo: String?,
    val streams: List<Stream>
)
