/*
 * Groups one channel's program list with a date kept as a plain string.
 */
package com.selvemex.tv.domain.model

data class EPGData(
    val channelId: String,
    val programs: List<EPGProgram>,
    val date: String
)
